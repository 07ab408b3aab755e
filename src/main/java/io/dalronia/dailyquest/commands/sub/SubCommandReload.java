/*
 * Handles the "reload" sub-argument by reloading the plugin configuration; the annotations give
 * its help text plus the messages shown before and after, the end one carrying a %time%
 * placeholder.
 */
package io.dalronia.dailyquest.commands.sub;

import io.dalronia.aoitoriproject.command.ExecutionEndMessage;
import io.dalronia.aoitoriproject.command.ExecutionStartMessage;
import io.dalronia.aoitoriproject.command.NotArgument;
import io.dalronia.aoitoriproject.command.SubArgument;
import io.dalronia.aoitoriproject.command.SubCommand;
import io.dalronia.dailyquest.config.ConfigHandler;

import java.util.List;

import org.bukkit.command.CommandSender;

@SubArgument(argument = "reload")
public class SubCommandReload extends SubCommand {

    @NotArgument(help = "重载插件配置")
    @ExecutionStartMessage(message = "开始重载...")
    @ExecutionEndMessage(message = "重载完成，耗时 %time%s")
    public void execute(CommandSender sender, List<ArgumentHelper> arguments) {
        // Arguments are ignored, so extra input has no effect.
        ConfigHandler.load();
    }
}
