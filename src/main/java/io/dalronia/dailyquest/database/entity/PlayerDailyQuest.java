/*
 * Holds one player's daily quest state: a refresh counter per cost type, the time of the last
 * refresh or reset, and the generated quests keyed by a random UUID. refresh checks the daily
 * limit for the chosen cost, asks DailyQuestExtractor for quests for the online player, and turns
 * each one into a new AcceptedQuestUnit. checkExpired compares lastRefreshTimes with the
 * configured refresh time and wipes everything through clearAll, which is the only place the
 * counters go back to zero. Units changed elsewhere are written back through update.
 */
package io.dalronia.dailyquest.database.entity;

import io.dalronia.aoitoriproject.database.orm.cache.EmbeddedHashMap;
import io.dalronia.aoitoriproject.database.orm.sign.AggregateRoot;
import io.dalronia.aoitoriproject.database.orm.sign.Cache;
import io.dalronia.aoitoriproject.database.orm.sign.Entity;
import io.dalronia.aoitoriproject.database.orm.sign.Key;
import io.dalronia.aoitoriproject.database.orm.sign.OneToMany;
import io.dalronia.aoitoriproject.utils.DateUtil;
import io.dalronia.dailyquest.config.ConfigHandler;
import io.dalronia.dailyquest.config.mapper.ChemdahQuestMapper;
import io.dalronia.dailyquest.core.CostType;
import io.dalronia.dailyquest.core.DailyQuestExtractor;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Entity(tableName = "dq_player_daily_quest")
@Cache(cacheType = Cache.CacheType.ONLY_MYSQL)
@Data
public class PlayerDailyQuest {
    @AggregateRoot
    public Long id;
    @Key
    public String playerName;

    /**
     * TaskReceiveQuantity
     */
    public Integer tasksReceiveQuantity;
    /**
     * money refresh times
     */
    public Integer moneyRefreshTimes;
    /**
     * points refresh times
     */
    public Integer pointsRefreshTimes;
    /**
     * free refresh times
     */
    public Integer freeRefreshTimes;
    public Date lastRefreshTimes;

    /**
     * Keyed by questUuid rather than questIndex, so after repeated refreshes the same questIndex
     * can sit under several keys; lookups by index go through getUnitByQstIndex.
     */
    @OneToMany(mapFieldName = "questUuid", mapEntity = AcceptedQuestUnit.class)
    public EmbeddedHashMap<String,AcceptedQuestUnit> questUnit;

    /**
     * Scans every unit linearly and returns the first, in map iteration order, whose questIndex
     * equals the argument, or null when none matches or the map is empty.
     */
    public AcceptedQuestUnit getUnitByQstIndex(String questName){
        for (Map.Entry<String, AcceptedQuestUnit> entry : questUnit.entrySet()) {
            if (entry.getValue().getQuestIndex().equals(questName)){
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Stores the unit under its questUuid, replacing any unit already held under that UUID.
     */
    public void update(AcceptedQuestUnit acceptedQuestUnit){
        questUnit.put(acceptedQuestUnit.getQuestUuid(),acceptedQuestUnit);
    }

    /**
     * Each mapper yields a fresh unit that is stamped now, not received, not complete and given a
     * random UUID; existing units are left in place.
     */
    private void loadQst(List<ChemdahQuestMapper> questMappers){
        for (ChemdahQuestMapper mapper : questMappers) {
            AcceptedQuestUnit acceptedQuestUnit = new AcceptedQuestUnit();
            acceptedQuestUnit.setRefreshTimestamp(new Date());
            acceptedQuestUnit.setQuestIndex(mapper.getIndex());
            acceptedQuestUnit.setComplete(false);
            acceptedQuestUnit.setReceive(false);
            acceptedQuestUnit.setQuestUuid(UUID.randomUUID().toString());
            questUnit.put(acceptedQuestUnit.getQuestUuid(),acceptedQuestUnit);
        }
    }

    public enum RefreshResult{
        SUCCESS,
        NOT_ENOUGH_MONEY,
        NOT_ENOUGH_POINTS,
        NOT_ENOUGH_FREE
    }

    /**
     * 刷新，可能会因为次数限制返回刷新失败
     * @param costType 刷新消耗
     * @return 刷新成功时为 null，否则为失败原因
     */
    public RefreshResult refresh(CostType costType){
        // Null means the refresh goes through, and a hit limit sets the matching failure value.
        // Example: with maxRefreshPerDay$free = 3 and freeRefreshTimes = 3, the check 3 <= 3
        // yields NOT_ENOUGH_FREE, while at 2 the refresh proceeds.
        RefreshResult result = null;
        // Looked up by name for the quest extractor; Bukkit returns null when no online player has
        // that name.
        Player player = Bukkit.getPlayer(playerName);
        switch (costType){
            case FREE -> {
                if (ConfigHandler.maxRefreshPerDay$free <= freeRefreshTimes){
                    result = RefreshResult.NOT_ENOUGH_FREE;
                }
                freeRefreshTimes++;
            }
            case MONEY -> {
                if (ConfigHandler.maxRefreshPerDay$money <= moneyRefreshTimes){
                    result = RefreshResult.NOT_ENOUGH_MONEY;
                }
                moneyRefreshTimes++;
            }
            case POINTS -> {
                if (ConfigHandler.maxRefreshPerDay$points <= pointsRefreshTimes){
                    result = RefreshResult.NOT_ENOUGH_POINTS;
                }
                pointsRefreshTimes++;
            }
        }
        if (result == null){
            this.lastRefreshTimes = new Date();
            List<ChemdahQuestMapper> chemdahQuests = DailyQuestExtractor.getChemdahQuests(player);
            loadQst(chemdahQuests);
        }
        return result;
    }

    /**
     * 根据刷新时间与上次刷新时间检测是否过期，过期则清除所有数据
     */
    public void checkExpired(){
        if (DateUtil.isAfterNextDayHours(lastRefreshTimes, ConfigHandler.refreshTime)){
            clearAll();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearAll(){
        this.questUnit.clear();
        this.tasksReceiveQuantity = 0;
        this.moneyRefreshTimes = 0;
        this.pointsRefreshTimes = 0;
        this.freeRefreshTimes = 0;
        // Stamping now makes later checkExpired calls measure from this reset rather than from the
        // old refresh.
        this.lastRefreshTimes = new Date();
    }
}
