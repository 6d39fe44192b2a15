/*
 * On each server-list ping, replaces the shown message and player cap with the values under the
 * Config section of the plugin config; enabling registers the listener and writes defaults for
 * those keys to disk.
 */
package me.galnorex.plugins.ucnmotdchange;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ucnmotdchange extends JavaPlugin implements Listener{

	@Override
	public void onDisable() {
		this.getServer().savePlayers();

	}

	@Override
	public void onEnable() {
		// Without this registration, onServerListPing is never called.
		getServer().getPluginManager().registerEvents(this, this);
		loadConfig();
	
	}
	
	@EventHandler
	  public void onServerListPing(ServerListPingEvent event) {
	    String motd = getConfig().getString("Config.motd");
	    // A missing key falls back to the default added in loadConfig.
	    int maxplayers = getConfig().getInt("Config.maxplayers");
	    event.setMotd(motd);
	    event.setMaxPlayers(maxplayers);
	  }

	  private void loadConfig() {
	    final String motd = "Config.motd";
	    final String maxplayers = "Config.maxplayers";
	    this.getConfig().addDefault(motd, "§b§lYour MOTD goes here!");
	    // Stored as a number: getInt reads a string as 0.
	    this.getConfig().addDefault(maxplayers, 1);
	    final FileConfiguration cfg = this.getConfig();
	    // Makes saveConfig write missing default keys into the file, so admins find both entries
	    // there.
	    cfg.options().copyDefaults(true);
	    this.saveConfig();
	  }
	}
