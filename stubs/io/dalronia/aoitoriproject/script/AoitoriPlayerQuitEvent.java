// Stand-in for AoitoriProject's event fired when a player leaves the server.
package io.dalronia.aoitoriproject.script;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Getter
@AllArgsConstructor
public class AoitoriPlayerQuitEvent extends Event {

    private final Player player;
}
