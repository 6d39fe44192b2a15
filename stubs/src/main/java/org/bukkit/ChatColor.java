// Stand-in for Bukkit's ChatColor: the colours that the plugins use, each its "§" code in chat.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), DARK_GRAY('8'), BLUE('9'), AQUA('b'),
	RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
