/*
 * Persists one quest offered to a player by a daily refresh, one row per quest, linked to its
 * owning PlayerDailyQuest through playerId and tracking whether it was received and completed.
 */
package io.dalronia.dailyquest.database.entity;

import io.dalronia.aoitoriproject.database.orm.sign.AggregateRoot;
import io.dalronia.aoitoriproject.database.orm.sign.Cache;
import io.dalronia.aoitoriproject.database.orm.sign.Entity;
import io.dalronia.aoitoriproject.database.orm.sign.ForeignAggregateRoot;
import io.dalronia.aoitoriproject.database.orm.sign.Index;
import lombok.Data;

import java.util.Date;

@Entity(tableName = "dq_accepted_quest_unit")
@Cache(cacheType = Cache.CacheType.ONLY_MYSQL)
@Data
public class AcceptedQuestUnit {
    @AggregateRoot
    public Long id;
    @ForeignAggregateRoot(mapEntity = PlayerDailyQuest.class)
    public Long playerId;

    @Index
    public String questIndex;
    /**
     * 每次刷新生成的唯一特征，用于与任务绑定
     */
    public String questUuid;
    /**
     * 是否已接收 TaskReceiveQuantity 的限制
     */
    public Boolean receive;
    public Boolean complete;
    /**
     * Set to the time the unit was created during a refresh in PlayerDailyQuest.
     */
    public Date refreshTimestamp;
}
