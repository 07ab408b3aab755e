package io.dalronia.dailyquest.config;

import com.germ.germplugin.api.GermSrcManager;
import com.germ.germplugin.api.RootType;

import io.dalronia.aoitoriproject.config.ConfigProperties;
import io.dalronia.aoitoriproject.config.InjectMappers;
import io.dalronia.aoitoriproject.config.InjectYaml;
import io.dalronia.aoitoriproject.config.impl.BasicMapper;
import io.dalronia.dailyquest.DailyQuest;
import io.dalronia.dailyquest.config.mapper.ChemdahQuestMapper;
import io.dalronia.dailyquest.core.DailyQuestExtractor;
import io.dalronia.dailyquest.core.LevelType;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

@ConfigProperties
public class ConfigHandler extends BasicMapper {

    public static ConfigHandler instance;
    @InjectMappers(
            dir = "../Chemdah/core/quest/每日"
    )
    public static LinkedHashMap<String, ChemdahQuestMapper> chemdahQuests;
    /**
     * Cache of quests grouped by tier, built lazily from chemdahQuests and emptied in loadConfig
     * so that a reload regroups them.
     */
    private static LinkedHashMap<LevelType, List<ChemdahQuestMapper>> levelChemdahQuests = new LinkedHashMap<>();
    //一天领取的任务数量
    public static int tasksTakePerDay;
    //免费刷新的次数
    public static int maxRefreshPerDay$free;
    //金币刷新的次数
    public static int maxRefreshPerDay$money;
    //积分刷新的次数
    public static int maxRefreshPerDay$points;
    //花费的金币
    public static String moneyRefreshCost;
    //花费的积分
    public static String pointsRefreshCost;
    //任务的数量
    public static LinkedHashMap<LevelType, String> questQuantityPerRefresh;
    //战力划分
    public static LinkedHashMap<LevelType, String> combatPowerLimit;
    //玩家等级对应的名称
    public static LinkedHashMap<LevelType, String> levelMapping;
    //刷新时间
    public static Integer refreshTime;

    @InjectYaml(
            path = "gui/每日任务"
    )
    public static YamlConfiguration dailyQuestGuiConfig;

    @Override
    public JavaPlugin getPlugin() {
        return DailyQuest.plugin;
    }

    /**
     * If the constructor throws, the exception is only printed, and instance keeps its previous
     * value.
     */
    public static void load(){
        try {
            instance = new ConfigHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ChemdahQuestMapper getChemdahQuest(String key) {
        return chemdahQuests.get(key);
    }

    public static List<ChemdahQuestMapper> getChemdahQuests(LevelType level) {
        // An empty list is cached too. If any quest's level lies outside every levelMapping range,
        // convertValueToType throws, and nothing is cached for this tier.
        return levelChemdahQuests.computeIfAbsent(level, k -> {
            List<ChemdahQuestMapper> result = new LinkedList<>();
            for (ChemdahQuestMapper mapper : chemdahQuests.values()) {
                LevelType levelType = DailyQuestExtractor.convertValueToType(mapper.getLevel());
                if(levelType == level)
                    result.add(mapper);
            }
            return result;
        });
    }

    @Override
    public void loadConfig() {
        File file = new File(getPlugin().getDataFolder(), "jexl");
        file.mkdirs();
        GermSrcManager.getGermSrcManager().registerSrcFolder(RootType.JEXL, file);
        // Clearing here makes the next lookup regroup quests by the current level mapping rather
        // than the one in place before the reload.
        levelChemdahQuests.clear();
    }

}
