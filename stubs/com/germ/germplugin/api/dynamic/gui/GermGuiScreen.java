// Stand-in for GermPlugin's client screen: opening prints its data map, and the client's posts reach onReceivePost.
package com.germ.germplugin.api.dynamic.gui;

import lombok.Getter;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class GermGuiScreen {

    public static final Map<Player, GermGuiScreen> openScreens = new ConcurrentHashMap<>();
    private final String name;
    @Getter
    private final GermGuiOptions options = new GermGuiOptions();
    @Getter
    private Player player;

    public GermGuiScreen(String name, ConfigurationSection layout) {
        Objects.requireNonNull(layout);
        this.name = name;
    }

    public void openGui(Player player) {
        this.player = player;
        openScreens.put(player, this);
        player.sendMessage("screen " + name + " " + options.getDataMap());
    }

    public void onReceivePost(String path, Map<String, Object> contentMap, Map<String, Object> responseMap) {
    }

    public Map<String, Object> post(String path, Map<String, Object> contentMap) {
        Map<String, Object> responseMap = new TreeMap<>();
        onReceivePost(path, contentMap, responseMap);
        return responseMap;
    }
}
