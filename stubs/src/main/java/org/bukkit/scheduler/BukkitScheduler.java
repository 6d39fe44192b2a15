// Stand-in for Bukkit's BukkitScheduler: runs each task once its ticks have passed.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long ticks;
	private int lastId;

	/** Returns the task's id. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(ticks + delay, task));
		return ++lastId;
	}

	/** One tick of the server: runs the tasks that are due. */
	public void tick() {
		ticks++;
		List<Runnable> due = new ArrayList<>();
		tasks.removeIf(task -> task.getKey() <= ticks && due.add(task.getValue()));
		due.forEach(Runnable::run);
	}
}
