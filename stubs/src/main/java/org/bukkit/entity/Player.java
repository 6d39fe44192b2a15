// Stand-in for Bukkit's Player: what a player receives is printed with the player's name.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	/** The world's spawn. */
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission; nobody else has any. */
	public boolean hasPermission(String permission) {
		// In Bukkit a non-op still gets permissions whose default is true, and an op lacks those
		// whose default is false; here only the op flag counts.
		return op;
	}

	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException(source.getName() + " has not registered the channel " + channel);
		}
		System.out.println(name + " <- " + channel + " " + Arrays.toString(message));
	}
}
