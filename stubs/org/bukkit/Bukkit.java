// Stand-in for the Bukkit server API: the online players, the scheduler and the plugin manager.
package org.bukkit;

import lombok.Getter;
import lombok.SneakyThrows;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    static final Map<String, Player> players = new ConcurrentHashMap<>();
    @Getter
    private static final Scheduler scheduler = new Scheduler();
    @Getter
    private static final PluginManager pluginManager = new PluginManager();

    /**
     * This stub looks up the exact name only, whereas Bukkit's getPlayer matches names
     * case-insensitively and by prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static class Scheduler {

        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });

        public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delayTicks, long periodTicks) {
            executor.scheduleAtFixedRate(task, delayTicks * 50, periodTicks * 50, TimeUnit.MILLISECONDS);
        }
    }

    public static class PluginManager {

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }

        @SneakyThrows
        public void callEvent(Event event) {
            // A handler's exception propagates out of this stub, whereas Bukkit logs it, still
            // calls the remaining handlers and orders them by priority.
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }
}
