// Stand-in for Bukkit's player: a name that prints the messages it is sent.
package org.bukkit.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.command.CommandSender;

@Getter
@AllArgsConstructor
public class Player implements CommandSender {

    private final String name;

    /**
     * Prints to standard output, whereas Bukkit delivers the message to the player.
     */
    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
