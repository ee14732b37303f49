// Stand-in for Bukkit's BukkitScheduler: tasks that run on server ticks, 20 a second.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	/** Runs the task first after delay ticks, then every period ticks; returns its new id. */
	int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period);

	void cancelTask(int id);
}
