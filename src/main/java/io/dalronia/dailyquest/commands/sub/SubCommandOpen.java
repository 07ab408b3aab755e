/*
 * Runs the open subcommand: a player sender gets the daily quest interface through
 * GermDailyQuestGui.open, while any other sender gets a text reply instead.
 */
package io.dalronia.dailyquest.commands.sub;

import io.dalronia.aoitoriproject.command.NotArgument;
import io.dalronia.aoitoriproject.command.SubArgument;
import io.dalronia.aoitoriproject.command.SubCommand;
import io.dalronia.dailyquest.gui.GermDailyQuestGui;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SubArgument(argument = "open")
public class SubCommandOpen extends SubCommand {

    @NotArgument(help = "打开每日任务界面")
    public void execute(CommandSender sender, List<ArgumentHelper> arguments) {
        if (sender instanceof Player player) {
            GermDailyQuestGui.open(player);
        } else {
            // Console and command-block senders land here, because they have no screen to show the
            // interface on.
            sender.sendMessage("只有玩家可以打开每日任务界面");
        }
    }
}
