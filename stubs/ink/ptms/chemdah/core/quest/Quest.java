// Stand-in for Chemdah's quest.
package ink.ptms.chemdah.core.quest;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Quest {

    private final String id;
}
