// Stand-in for AoitoriProject's sub-command base.
package io.dalronia.aoitoriproject.command;

import lombok.AllArgsConstructor;

public abstract class SubCommand {

    @AllArgsConstructor
    public static class ArgumentHelper {

        public final String argument;
    }
}
