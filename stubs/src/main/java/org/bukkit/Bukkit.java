// Stand-in for Bukkit's static access to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	/**
	 * Returns nothing here; Bukkit's returns how many received it.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		for (Player player : server.players.values()) {
			player.sendMessage(message);
		}
	}

	/** Null when no world of that name is loaded. */
	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static Messenger getMessenger() {
		return server.messenger;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
