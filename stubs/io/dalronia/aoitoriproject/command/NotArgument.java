// Stand-in for AoitoriProject's command mark: the method a sub-command runs.
package io.dalronia.aoitoriproject.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NotArgument {

    String help();
}
