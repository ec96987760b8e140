// Stand-in for the game server's plug-in API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long now;

	/**
	 * Returns no task id, unlike Bukkit, so tasks cannot be cancelled.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(now + delay, due -> new ArrayList<>()).add(task);
	}

	public void tick(long ticks) {
		now += ticks;
		while (!tasks.isEmpty() && tasks.firstKey() <= now) {
			tasks.pollFirstEntry().getValue().forEach(Runnable::run);
		}
	}
}
