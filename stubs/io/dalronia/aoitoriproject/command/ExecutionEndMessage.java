// Stand-in for AoitoriProject's command mark: the message sent after a sub-command runs.
package io.dalronia.aoitoriproject.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutionEndMessage {

    String message();
}
