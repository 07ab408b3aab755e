/*
 * Picks a player's daily quests. Combat power maps to a LevelType through configured "low-high"
 * ranges, the level's quantity range gives how many quests to hand out, and that many distinct
 * quests are drawn from the level's configured pool. Range strings are split on "-" and both
 * bounds are inclusive.
 */
package io.dalronia.dailyquest.core;

import io.dalronia.dailyquest.config.ConfigHandler;
import io.dalronia.dailyquest.config.mapper.ChemdahQuestMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.bukkit.entity.Player;

public class DailyQuestExtractor {

    /**
     * Returns the first LevelType, in map iteration order, whose range contains the value; with
     * "0-100", both 0 and 100 match. A value outside every range throws.
     */
    public static LevelType getLevelTypeByPower(Integer combatPower) {
        for (Map.Entry<LevelType, String> entry : ConfigHandler.combatPowerLimit.entrySet()) {
            String[] split = entry.getValue().split("-");
            if(Integer.parseInt(split[0]) <= combatPower && Integer.parseInt(split[1]) >= combatPower) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("No defined combat power value; invalid combat power:" + combatPower);
    }

    //TODO Completion
    public static Integer getPlayerCombatPower(Player player){
        return 0;
    }

    /**
     * Returns up to count distinct elements, by equals, in the order they were drawn; if count
     * exceeds the list size, the whole list is copied.
     */
    public static <T> List<T> getRandomElements(List<T> list, int count) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        if (count <= 0) {
            return Collections.emptyList();
        }
        if (count > list.size()) {
            return new ArrayList<>(list);
        }

        Random random = new Random();
        Set<T> selectedElements = new LinkedHashSet<>();

        while (selectedElements.size() < count) {
            int index = random.nextInt(list.size());
            selectedElements.add(list.get(index));
        }

        return new ArrayList<>(selectedElements);
    }

    public static List<ChemdahQuestMapper> getChemdahQuests(Player player) {
        Integer playerCombatPower = getPlayerCombatPower(player);
        LevelType levelTypeByPower = getLevelTypeByPower(playerCombatPower);
        String[] split = ConfigHandler.questQuantityPerRefresh.get(levelTypeByPower).split("-");
        int min = Integer.parseInt(split[0]);
        int max = Integer.parseInt(split[1]);
        // Uniform over [min, max]: for "2-4", Math.random()*3 truncates to 0, 1 or 2, giving 2 to
        // 4.
        int randomInt = min + (int) (Math.random() * (max - min + 1));
        return getRandomElements(ConfigHandler.getChemdahQuests(levelTypeByPower), randomInt);
    }

    /**
     * Works the same range lookup as getLevelTypeByPower, but against levelMapping.
     */
    public static LevelType convertValueToType(int level) {
        for (Map.Entry<LevelType, String> entry : ConfigHandler.levelMapping.entrySet()) {
            String[] split = entry.getValue().split("-");
            int low = Integer.parseInt(split[0]);
            int high = Integer.parseInt(split[1]);
            if (low <= level && high >= level) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("Level mapping not defined for level: " + level);
    }
}
