/*
 * Checks that the motd plugin answers a server-list ping with the motd and player limit from its
 * config and picks up edits after reloadConfig. On enable it fills in missing keys and keeps the
 * ones already set.
 */
package me.galnorex.plugins.ucnmotdchange;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.ServerHarness;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class ucnmotdchangeTest extends ServerHarness {

	@Test
	public void pingShowsTheConfigAgainAfterReload() throws Exception {
		JavaPlugin plugin = start();
		assertEquals("MOTD: §b§lYour MOTD goes here!, max players: 1\n", run("ping"));
		Files.writeString(config("UCNMotdChange"), "Config:\n  motd: Neu\n  maxplayers: 5\n");
		plugin.reloadConfig();
		assertEquals("MOTD: Neu, max players: 5\n", run("ping"));
	}

	@Test
	public void enableAddsMissingDefaultsAndKeepsValues() throws Exception {
		Files.createDirectories(config("UCNMotdChange").getParent());
		Files.writeString(config("UCNMotdChange"), "Config:\n  motd: Mine\n");
		start();
		// The default maxplayers of 1 is written in, and the motd set by hand stays.
		assertEquals("Config:\n  motd: Mine\n  maxplayers: 1\n", Files.readString(config("UCNMotdChange")));
		assertEquals("MOTD: Mine, max players: 1\n", run("ping"));
	}
}
