/*
 * Holds one daily quest entry read from configuration under the "dailyQuest." prefix: index,
 * level, display texts, navigation settings, requirements and reward lists, all exposed through
 * read-only getters. Lists of these form the per-level pools that DailyQuestExtractor draws random
 * picks from.
 */
package io.dalronia.dailyquest.config.mapper;

import io.dalronia.aoitoriproject.config.ConfigProperties;

import java.util.List;

@ConfigProperties(appendPath = "dailyQuest.")
public class ChemdahQuestMapper {

    /**
     * Fields are package-private with no setters, so only code in this package or reflection can
     * fill them.
     */
    String index; //任务索引
    int level; //任务等级
    String displayName; //显示名称
    List<String> displayContent; //显示描述
    String navigation; //导航
    boolean autoNavigation; //自动导航
    List<String> requirement; //需求
    List<String> rewardDescription; //奖励说明
    List<String> rewardRender; //奖励渲染

    public String getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getDisplayContent() {
        return displayContent;
    }

    public String getNavigation() {
        return navigation;
    }

    public boolean isAutoNavigation() {
        return autoNavigation;
    }

    public List<String> getRequirement() {
        return requirement;
    }

    public List<String> getRewardDescription() {
        return rewardDescription;
    }

    public List<String> getRewardRender() {
        return rewardRender;
    }
}
