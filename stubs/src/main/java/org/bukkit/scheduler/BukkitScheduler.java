// Stand-in for the Minecraft server: runs tasks once their tick has come.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs tasks when due; unlike Bukkit, rescheduling one Runnable replaces its pending run.
 */
public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        this.tasks.put(task, this.currentTick + delay);
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            this.currentTick++;
            for (Map.Entry<Runnable, Long> task : new ArrayList<>(this.tasks.entrySet())) {
                if (task.getValue() > this.currentTick) continue;
                this.tasks.remove(task.getKey());
                task.getKey().run();
            }
        }
    }
}
