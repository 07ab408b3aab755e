// Stand-in for the Minecraft server that hosts the plugin: enables it from plugin.yml and plays each input line.
package org.bukkit;

import com.germ.germplugin.api.dynamic.gui.GermGuiScreen;

import ink.ptms.chemdah.api.event.collect.QuestEvents;
import ink.ptms.chemdah.core.PlayerProfile;
import ink.ptms.chemdah.core.quest.Quest;

import io.dalronia.aoitoriproject.script.AoitoriPlayerQuitEvent;
import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private static final CommandSender console = new CommandSender() {
        public String getName() {
            return "console";
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }
    };
    private static JavaPlugin plugin;

    public static void main(String[] args) {
        start(new File("plugins"));
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().filter(line -> !line.isBlank()).forEach(line -> {
            try {
                run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @SneakyThrows
    public static void start(File pluginsFolder) {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        // Here the main class is built directly; in Bukkit, JavaPlugin's constructor throws unless
        // the class came from the server's plugin class loader.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        // Only onEnable runs here; a Bukkit server calls onLoad on each plugin before enabling it.
        plugin.onEnable();
    }

    /**
     * Runs one input line; for a post, returns the screen's response map.
     */
    public static Map<String, Object> run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "post" -> {
                Map<String, Object> contentMap = new HashMap<>();
                for (String word : Arrays.copyOfRange(words, 3, words.length)) {
                    String[] pair = word.split("=", 2);
                    contentMap.put(pair[0], pair[1]);
                }
                Map<String, Object> responseMap = GermGuiScreen.openScreens.get(Bukkit.getPlayer(words[1])).post(words[2], contentMap);
                System.out.println(responseMap);
                return responseMap;
            }
            case "complete" -> Bukkit.getPluginManager().callEvent(
                    new QuestEvents.Complete.Post(new Quest(words[2]), new PlayerProfile(Bukkit.getPlayer(words[1]))));
            case "quit" -> Bukkit.getPluginManager().callEvent(new AoitoriPlayerQuitEvent(Bukkit.players.remove(words[1])));
            default -> {
                CommandSender sender = words[0].equals("console") ? console : Bukkit.players.computeIfAbsent(words[0], Player::new);
                plugin.getCommand(words[1]).getExecutor().onCommand(sender, Arrays.copyOfRange(words, 2, words.length));
            }
        }
        return null;
    }
}
