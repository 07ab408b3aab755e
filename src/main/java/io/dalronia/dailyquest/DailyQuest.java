/*
 * Plugin entry point: on enable it stores itself in a static field, loads the configuration, calls
 * DatabaseClient.init, registers the ChemdahListener and database listeners, then binds the
 * dailyquest command to the reload and open subcommands.
 */
package io.dalronia.dailyquest;

import io.dalronia.aoitoriproject.command.MainCommand;
import io.dalronia.dailyquest.commands.sub.SubCommandOpen;
import io.dalronia.dailyquest.commands.sub.SubCommandReload;
import io.dalronia.dailyquest.config.ConfigHandler;
import io.dalronia.dailyquest.core.ChemdahListener;
import io.dalronia.dailyquest.database.DatabaseClient;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class DailyQuest extends JavaPlugin {

    /**
     * Set in onEnable; any read before the plugin is enabled sees null.
     */
    public static DailyQuest plugin;

    @Override
    public void onEnable() {
        plugin = this;
        ConfigHandler.load();
        DatabaseClient.init();
        Bukkit.getPluginManager().registerEvents(new ChemdahListener(), this);
        Bukkit.getPluginManager().registerEvents(new DatabaseClient.DatabaseListener(), this);
        // dailyquest must be declared in plugin.yml, since Bukkit's getCommand otherwise returns
        // null and this line throws.
        getCommand("dailyquest").setExecutor(new MainCommand(new SubCommandReload(), new SubCommandOpen()));
    }
}
