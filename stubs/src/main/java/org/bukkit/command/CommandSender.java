// Stand-in for Bukkit's CommandSender: a player, or the server's console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
