// Stand-in for Bukkit's command executor.
package org.bukkit.command;

public interface CommandExecutor {

    void onCommand(CommandSender sender, String[] args);
}
