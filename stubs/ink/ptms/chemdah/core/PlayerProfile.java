// Stand-in for Chemdah's player profile.
package ink.ptms.chemdah.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
@AllArgsConstructor
public class PlayerProfile {

    private final Player player;
}
