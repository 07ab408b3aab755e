// Stand-in for AoitoriProject's command mark: the argument that picks a sub-command.
package io.dalronia.aoitoriproject.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubArgument {

    String argument();
}
