// Stand-in for Bukkit's CommandSender: here only players send commands.
package org.bukkit.command;

public interface CommandSender {
}
