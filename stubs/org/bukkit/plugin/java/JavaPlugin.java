// Stand-in for Bukkit's plugin base: its data folder, its commands and its bundled resources.
package org.bukkit.plugin.java;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;

public abstract class JavaPlugin {

    @Getter
    @Setter
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginCommand getCommand(String name) {
        // This stub creates a command for any name, whereas Bukkit returns null for a command not
        // declared in plugin.yml.
        return commands.computeIfAbsent(name, key -> new PluginCommand());
    }

    @SneakyThrows
    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream resource = getClass().getResourceAsStream("/" + path)) {
                Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    public void onEnable() {
    }

    @Getter
    @Setter
    public static class PluginCommand {

        private CommandExecutor executor;
    }
}
