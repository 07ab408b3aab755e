/*
 * Caches each player's daily quest record in a concurrent map keyed by player name, backed by the
 * shared SQL client. A record is loaded or inserted on first request and dropped when the player
 * quits. init must run first: it binds both entity classes and starts an async task that asks
 * every cached record, once per second, to check expiry.
 */
package io.dalronia.dailyquest.database;

import io.dalronia.aoitoriproject.CanaryClientImpl;
import io.dalronia.aoitoriproject.database.orm.SQLClient;
import io.dalronia.aoitoriproject.script.AoitoriPlayerQuitEvent;
import io.dalronia.dailyquest.DailyQuest;
import io.dalronia.dailyquest.database.entity.AcceptedQuestUnit;
import io.dalronia.dailyquest.database.entity.PlayerDailyQuest;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DatabaseClient {

    public static SQLClient sqlClient = CanaryClientImpl.sqlClient;

    /**
     * Call once at startup; each call schedules another timer.
     */
    public static void init(){
        sqlClient.bindEntity(PlayerDailyQuest.class);
        sqlClient.bindEntity(AcceptedQuestUnit.class);
        //异步线程
        clearAsynchronousRunnable();

    }

    public static ConcurrentHashMap<String, PlayerDailyQuest> playerDailyMap = new ConcurrentHashMap<>();
    public static void clearAsynchronousRunnable() {
        // 20 ticks is one second, so checks start after one second and repeat every second; an
        // exception from one record is printed and the loop continues.
        Bukkit.getScheduler().runTaskTimerAsynchronously(DailyQuest.plugin, () -> {
            for (Map.Entry<String, PlayerDailyQuest> entry : playerDailyMap.entrySet()) {
                try{
                    entry.getValue().checkExpired();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 20L, 20L);
    }

    public static PlayerDailyQuest getPlayerDailyQuest(String playerName) {
        // The loader runs only when the name is not cached; other updates to the same key wait
        // while it queries.
        return playerDailyMap.computeIfAbsent(playerName, k -> {
            //查询
            List<PlayerDailyQuest> query = sqlClient.query(PlayerDailyQuest.class, entity -> entity.setPlayerName(playerName));
            // These zeroed defaults and current time are only kept when no row exists; otherwise
            // the first row found replaces them.
            PlayerDailyQuest playerDailyQuest = new PlayerDailyQuest();
            playerDailyQuest.setPlayerName(playerName);
            playerDailyQuest.setFreeRefreshTimes(0);
            playerDailyQuest.setMoneyRefreshTimes(0);
            playerDailyQuest.setPointsRefreshTimes(0);
            playerDailyQuest.setTasksReceiveQuantity(0);
            playerDailyQuest.setLastRefreshTimes(new Date());
            if(query == null || query.isEmpty()){
                playerDailyQuest = (PlayerDailyQuest) sqlClient.insert(playerDailyQuest);
            } else {
                playerDailyQuest = query.get(0);
            }
            return playerDailyQuest;
        });
    }

    public static class DatabaseListener implements Listener {

        @EventHandler
        public void onPlayerQuit(AoitoriPlayerQuitEvent event) {
            Player player = event.getPlayer();
            // The next lookup for this name reloads from the database.
            playerDailyMap.remove(player.getName());
        }

    }

}
