// Stand-in for Chemdah's quest events.
package ink.ptms.chemdah.api.event.collect;

import ink.ptms.chemdah.core.PlayerProfile;
import ink.ptms.chemdah.core.quest.Quest;
import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.event.Event;

public class QuestEvents {

    public static class Complete {

        @Getter
        @AllArgsConstructor
        public static class Post extends Event {

            private final Quest quest;
            private final PlayerProfile playerProfile;
        }
    }
}
