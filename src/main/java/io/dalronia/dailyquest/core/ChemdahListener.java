/*
 * Marks an accepted daily quest as complete when Chemdah reports a finished quest whose id matches
 * one of the player's accepted units, then saves the change through the player's cached record.
 */
package io.dalronia.dailyquest.core;

import ink.ptms.chemdah.api.event.collect.QuestEvents;
import ink.ptms.chemdah.core.quest.Quest;

import io.dalronia.dailyquest.database.DatabaseClient;
import io.dalronia.dailyquest.database.entity.AcceptedQuestUnit;
import io.dalronia.dailyquest.database.entity.PlayerDailyQuest;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ChemdahListener implements Listener {

    @EventHandler
    public void onChemdahQstComplete(QuestEvents.Complete.Post event){
        Quest quest = event.getQuest();
        String id = quest.getId();
        Player player = event.getPlayerProfile().getPlayer();
        // This creates and caches a record, inserting a row, even for players who never took a
        // daily quest.
        PlayerDailyQuest playerDailyQuest = DatabaseClient.getPlayerDailyQuest(player.getName());
        AcceptedQuestUnit unitByQstIndex = playerDailyQuest.getUnitByQstIndex(id);
        // Finished quests that were never accepted as a daily quest are ignored.
        if(unitByQstIndex == null) return;
        // Skipping units already complete avoids a repeat update.
        if(unitByQstIndex.getComplete()) return;
        unitByQstIndex.setComplete(true);
        playerDailyQuest.update(unitByQstIndex);
    }



}
