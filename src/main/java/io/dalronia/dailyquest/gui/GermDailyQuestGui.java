/*
 * Builds and drives a GermPlugin screen that lists a player's daily quests. open creates the
 * screen from the "每日任务" section of the daily quest GUI config, fills its data map through
 * refresh, then shows it. refresh runs checkExpired on the player's PlayerDailyQuest and writes
 * one group of indexed keys per quest unit, joined with display data from
 * ConfigHandler.getChemdahQuest. onReceivePost loads the same record by player name to handle the
 * "refresh" and "accept" posts.
 */
package io.dalronia.dailyquest.gui;

import com.germ.germplugin.api.dynamic.gui.GermGuiOptions;
import com.germ.germplugin.api.dynamic.gui.GermGuiScreen;

import io.dalronia.dailyquest.config.ConfigHandler;
import io.dalronia.dailyquest.config.mapper.ChemdahQuestMapper;
import io.dalronia.dailyquest.core.CostType;
import io.dalronia.dailyquest.database.DatabaseClient;
import io.dalronia.dailyquest.database.entity.AcceptedQuestUnit;
import io.dalronia.dailyquest.database.entity.PlayerDailyQuest;

import java.util.Map;

import org.bukkit.entity.Player;

public class GermDailyQuestGui extends GermGuiScreen {

  public GermDailyQuestGui() {
    super("每日任务", ConfigHandler.dailyQuestGuiConfig.getConfigurationSection("每日任务"));
  }

  /**
   * refresh runs before openGui, so the data map is already filled when the screen opens.
   */
  public static void open(Player player) {

    GermDailyQuestGui germDailyQuestGui = new GermDailyQuestGui();
    refresh(player, germDailyQuestGui);
    germDailyQuestGui.openGui(player);
  }

  /**
   * The path is matched case-insensitively, and a post with another path or without its key leaves
   * responseMap untouched.
   */
  @Override
  public void onReceivePost(String path, Map<String, Object> contentMap, Map<String, Object> responseMap) {

    String name = getPlayer().getName();
    switch (path.toLowerCase()) {
      case "refresh": {
        Object o = contentMap.get("type");
        if (o == null) {
          break;
        }
        PlayerDailyQuest playerDailyQuest = DatabaseClient.getPlayerDailyQuest(name);
        CostType costType = CostType.getCostType(o.toString());

        // The result of refresh for the cost type parsed from "type" goes back under "status", and
        // the data map is not rebuilt here.
        responseMap.put("status", playerDailyQuest.refresh(costType));
        break;
      }
      case "accept": {
        Object o = contentMap.get("uuid");
        if (o == null) {
          break;
        }
        PlayerDailyQuest playerDailyQuest = DatabaseClient.getPlayerDailyQuest(name);
        // Quest units are keyed by uuid string, so the client's "uuid" selects a unit directly,
        // and an unknown uuid is ignored.
        AcceptedQuestUnit acceptedQuestUnit = playerDailyQuest.getQuestUnit().get(o.toString());
        if (acceptedQuestUnit == null) {
          break;
        }
        acceptedQuestUnit.setReceive(true);
        playerDailyQuest.update(acceptedQuestUnit);

        break;
      }
    }
  }

  /**
   * Keys end in a 0-based position in map iteration order; with two units, dailyquest_size is 2
   * and keys end in _0 and _1.
   */
  public static void refresh(Player player, GermDailyQuestGui germDailyQuestGui) {
    PlayerDailyQuest playerDailyQuest = DatabaseClient.getPlayerDailyQuest(player.getName());

    // 刷新
    playerDailyQuest.checkExpired();

    GermGuiOptions options = germDailyQuestGui.getOptions();
    Map<String, Object> dataMap = options.getDataMap();
    dataMap.put("dailyquest_size", playerDailyQuest.getQuestUnit().size());

    int index = 0;
    for (Map.Entry<String, AcceptedQuestUnit> entry: playerDailyQuest.getQuestUnit().entrySet()) {
      String questIndex = entry.getValue().getQuestIndex();
      ChemdahQuestMapper chemdahQuest = ConfigHandler.getChemdahQuest(questIndex);
      AcceptedQuestUnit acceptedQuestUnit = entry.getValue();


      dataMap.put(String.format("dailyquest_index_%d", index), questIndex);
      // For an int index, %s gives the same text as %d, so this key also ends in the plain number.
      dataMap.put(String.format("dailyquest_uuid_%s", index), acceptedQuestUnit.getQuestUuid());
      dataMap.put(String.format("dailyquest_receive_%d", index), acceptedQuestUnit.getReceive());
      dataMap.put(String.format("dailyquest_complete_%d", index), acceptedQuestUnit.getComplete());
      // Stored as epoch milliseconds taken from the unit's refresh timestamp.
      dataMap.put(String.format("dailyquest_accept-timestamp_%d", index),
          acceptedQuestUnit.getRefreshTimestamp().getTime());
      dataMap.put(String.format("dailyquest_reward-description_%d", index),
          chemdahQuest.getRewardDescription());
      dataMap.put(String.format("dailyquest_requirement_%d", index),
          chemdahQuest.getRequirement());
      dataMap.put(String.format("dailyquest_display-name_%d", index),
          chemdahQuest.getDisplayName());
      dataMap.put(String.format("dailyquest_display-content_%d", index),
          chemdahQuest.getDisplayContent());
      dataMap.put(String.format("dailyquest_level_%d", index),
          chemdahQuest.getLevel());

      index++;
    }
  }
}
