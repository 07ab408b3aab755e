// Stand-in for Bukkit's event base.
package org.bukkit.event;

/**
 * Unlike Bukkit's Event, this one demands no getHandlers.
 */
public abstract class Event {
}
