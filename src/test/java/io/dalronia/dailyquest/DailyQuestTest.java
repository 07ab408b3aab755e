/*
 * Runs the daily-quest plugin end to end on one server that is started once for the whole class.
 * The setup writes quest YAML files under a temporary plugins folder and then enables the plugin,
 * so every test shares its loaded config, quest mappers and player rows. Tests drive it with text
 * lines given to StandInServer.run (player commands, posts to the open screen, quest completions
 * and quits). They then check the screen's data map, the fields of ConfigHandler and the rows of
 * DatabaseClient. Each test uses a player name that no other test uses, since rows outlive a test.
 */
package io.dalronia.dailyquest;

import com.germ.germplugin.api.dynamic.gui.GermGuiScreen;

import io.dalronia.dailyquest.config.ConfigHandler;
import io.dalronia.dailyquest.config.mapper.ChemdahQuestMapper;
import io.dalronia.dailyquest.core.DailyQuestExtractor;
import io.dalronia.dailyquest.core.LevelType;
import io.dalronia.dailyquest.database.DatabaseClient;
import io.dalronia.dailyquest.database.entity.PlayerDailyQuest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DailyQuestTest {

    /**
     * Static, so JUnit makes one folder for the whole class before the setup runs; the plugin's
     * data folder and the quest folder both sit inside it.
     */
    @TempDir
    static Path plugins;

    @BeforeAll
    static void start() throws IOException {
        // Written before the server starts so that the plugin reads them when it is enabled. Only
        // the first three entries have a dailyQuest section. Levels 3 and 10 lie in the LOW range
        // 1-10, while 11 falls outside it, and the grouping test expects that quest in MIDDLE.
        writeQuests("quests.yml", """
                daily_wood:
                  dailyQuest: {index: daily_wood, level: 3, displayName: 砍树, requirement: [木头 x10]}
                daily_fish:
                  dailyQuest: {index: daily_fish, level: 10, displayName: 钓鱼}
                daily_boss:
                  dailyQuest: {index: daily_boss, level: 11, displayName: 讨伐}
                plain_quest:
                  type: kill
                """);
        StandInServer.start(plugins.toFile());
    }

    static void writeQuests(String file, String yaml) throws IOException {
        // createDirectories does not fail when the folder already exists, so this can run again
        // after start, as the reload test does.
        Files.writeString(Files.createDirectories(plugins.resolve("Chemdah/core/quest/每日")).resolve(file), yaml);
    }

    /**
     * Returns the screen's own data map, not a copy, so a later open may change what an earlier
     * caller holds.
     */
    static Map<String, Object> open(String player) {
        StandInServer.run(player + " dailyquest open");
        return GermGuiScreen.openScreens.get(Bukkit.getPlayer(player)).getOptions().getDataMap();
    }

    /**
     * The open has to come first: posts go to the screen registered for the player, and with no
     * screen the lookup gives null.
     */
    static void draw(String player) {
        StandInServer.run(player + " dailyquest open");
        StandInServer.run("post " + player + " refresh type=free");
    }

    @Test
    void enablingLoadsTheShippedConfig() {
        // Three free refreshes a day is the limit that the free-refresh test runs into.
        assertEquals(3, ConfigHandler.maxRefreshPerDay$free);
        assertEquals("1-10", ConfigHandler.levelMapping.get(LevelType.LOW));
        assertTrue(Files.exists(plugins.resolve("DailyQuest/gui/每日任务.yml")));
    }

    @Test
    void reloadTakesChangedConfigAndQuestFiles() throws IOException {
        Path config = plugins.resolve("DailyQuest/config.yml");
        // The file changes only if this exact text is found; otherwise it stays as shipped and the
        // assertion below fails.
        Files.writeString(config, Files.readString(config).replace("moneyRefreshCost: '1000'", "moneyRefreshCost: '2000'"));
        writeQuests("dragon.yml", "daily_dragon:\n  dailyQuest: {index: daily_dragon, level: 25}\n");
        StandInServer.run("console dailyquest reload");
        assertEquals("2000", ConfigHandler.moneyRefreshCost);
        // At level 25, daily_dragon is the only HIGH quest, because the setup's quests are all
        // level 11 or lower.
        assertEquals(List.of(ConfigHandler.getChemdahQuest("daily_dragon")), ConfigHandler.getChemdahQuests(LevelType.HIGH));
    }

    @Test
    void questFilesAreMappedAndGroupedByLevel() {
        assertFalse(ConfigHandler.chemdahQuests.containsKey("plain_quest"));
        // Comparing lists also fixes the order: wood comes before fish, as they are written in
        // quests.yml.
        assertEquals(List.of("daily_wood", "daily_fish"), ConfigHandler.getChemdahQuests(LevelType.LOW).stream().map(ChemdahQuestMapper::getIndex).toList());
        assertEquals(List.of("daily_boss"), ConfigHandler.getChemdahQuests(LevelType.MIDDLE).stream().map(ChemdahQuestMapper::getIndex).toList());
    }

    @Test
    void extractorRejectsValuesOutsideItsRanges() {
        assertEquals(LevelType.LOW, DailyQuestExtractor.getLevelTypeByPower(0));
        assertThrows(IllegalArgumentException.class, () -> DailyQuestExtractor.getLevelTypeByPower(-1));
        assertThrows(IllegalArgumentException.class, () -> DailyQuestExtractor.convertValueToType(31));
    }

    @Test
    void firstOpenCreatesARowWithNoQuests() {
        // No refresh has happened yet, so the screen lists zero quests and all four counters of
        // the new row start at 0.
        assertEquals(0, open("alice").get("dailyquest_size"));
        PlayerDailyQuest row = DatabaseClient.getPlayerDailyQuest("alice");
        assertEquals(List.of(0, 0, 0, 0), List.of(row.getFreeRefreshTimes(), row.getMoneyRefreshTimes(), row.getPointsRefreshTimes(), row.getTasksReceiveQuantity()));
    }

    @Test
    void freeRefreshDrawsQuestsOfThePlayersLevelUntilTheDailyLimit() {
        StandInServer.run("bob dailyquest open");
        // Without a type, the response map stays empty and nothing is drawn; otherwise the unit
        // count checked below would exceed 6.
        assertEquals(Map.of(), StandInServer.run("post bob refresh"));
        // The type is matched without regard to case: FREE succeeds with a null status.
        // singletonMap is used because Map.of rejects null values.
        assertEquals(Collections.singletonMap("status", null), StandInServer.run("post bob refresh type=FREE"));
        Map<String, Object> screen = open("bob");
        // One draw gave both LOW quests; comparing Sets means the order of the slots does not
        // matter.
        assertEquals(Set.of("daily_wood", "daily_fish"), Set.of(screen.get("dailyquest_index_0"), screen.get("dailyquest_index_1")));
        assertEquals(ConfigHandler.getChemdahQuest((String) screen.get("dailyquest_index_0")).getDisplayName(), screen.get("dailyquest_display-name_0"));
        StandInServer.run("post bob refresh type=free");
        StandInServer.run("post bob refresh type=free");
        // FREE plus two free posts made three draws, which is the daily limit, so this fourth draw
        // is refused; 3 draws of 2 quests each leave 6 units.
        assertEquals(Map.of("status", PlayerDailyQuest.RefreshResult.NOT_ENOUGH_FREE), StandInServer.run("post bob refresh type=free"));
        assertEquals(6, DatabaseClient.getPlayerDailyQuest("bob").getQuestUnit().size());
    }

    @Test
    void acceptMarksOnlyTheGivenQuestReceived() {
        draw("carol");
        StandInServer.run("post carol accept uuid=" + open("carol").get("dailyquest_uuid_0"));
        // A uuid that no quest has must change nothing.
        StandInServer.run("post carol accept uuid=unknown");
        Map<String, Object> screen = open("carol");
        // Slot 0 is now received and slot 1 still is not.
        assertEquals(List.of(true, false), List.of(screen.get("dailyquest_receive_0"), screen.get("dailyquest_receive_1")));
    }

    @Test
    void completionMarksOnlyAHeldQuestDone() {
        draw("dave");
        StandInServer.run("complete dave daily_wood");
        // daily_boss is a MIDDLE quest that dave never drew, so its completion must mark nothing.
        StandInServer.run("complete dave daily_boss");
        PlayerDailyQuest row = DatabaseClient.getPlayerDailyQuest("dave");
        assertEquals(List.of(true, false), List.of(row.getUnitByQstIndex("daily_wood").getComplete(), row.getUnitByQstIndex("daily_fish").getComplete()));
    }

    @Test
    void quitAndComeBackKeepsTheQuests() {
        draw("erin");
        StandInServer.run("post erin accept uuid=" + open("erin").get("dailyquest_uuid_0"));
        StandInServer.run("complete erin daily_fish");
        // Copied because open returns the live map, which the next open may change.
        Map<String, Object> before = new TreeMap<>(open("erin"));
        StandInServer.run("quit erin");
        // Quitting drops the cached entry, so the next open has to load the player again and must
        // still show the same data.
        assertFalse(DatabaseClient.playerDailyMap.containsKey("erin"));
        assertEquals(before, open("erin"));
    }

    @Test
    void timerClearsOnlyPlayersRefreshedBeforeYesterday() throws InterruptedException {
        draw("frank");
        draw("gina");
        PlayerDailyQuest frank = DatabaseClient.getPlayerDailyQuest("frank");
        // Set two days back, so frank's last refresh lies before yesterday, while gina's is today.
        frank.setLastRefreshTimes(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
        // Gives the plugin's timer time to run before the checks.
        Thread.sleep(2500);
        assertEquals(List.of(0, 0), List.of(frank.getQuestUnit().size(), frank.getFreeRefreshTimes()));
        // gina keeps the two quests from her single draw.
        assertEquals(2, DatabaseClient.getPlayerDailyQuest("gina").getQuestUnit().size());
    }
}
