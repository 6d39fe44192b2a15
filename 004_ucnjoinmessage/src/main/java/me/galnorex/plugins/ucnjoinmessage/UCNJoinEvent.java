/*
 * A Bukkit plugin that replaces join and quit broadcasts. It clears both server-wide messages. One
 * tick after a player joins, it floods that player's chat with blank lines and sends them a
 * private welcome banner naming the configured server. On enable it registers itself as the event
 * listener, writes the server-name default into the config, and registers an outgoing plugin
 * channel.
 */
package me.galnorex.plugins.ucnjoinmessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UCNJoinEvent extends JavaPlugin implements Listener {

	@Override
	public void onDisable() 
	{
		getServer().savePlayers();
	}
	
	@Override
    public void onEnable()
    {
		getServer().getPluginManager().registerEvents(this, this);	
		loadConfig();
		
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    }
	
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(final PlayerJoinEvent event)
    {
        // Empty text suppresses the broadcast; HIGHEST priority makes this run after
        // lower-priority handlers that might set one.
        event.setJoinMessage("");
        // Runs on the main thread one tick (1L) after the event, not inside it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
                final Player p = event.getPlayer();
                
                // Push older chat lines out of view
                for (int i = 1; i != 200; i++) {
		            // Sent 199 times, since i runs from 1 up to 199.
		            p.sendMessage("");
		        }
                // Falls back to the default added in loadConfig when the key is absent.
                String servername = getConfig().getString("Config.servername");
                
                p.sendMessage(ChatColor.AQUA +"                          Herzlich Willkommen");
                p.sendMessage(ChatColor.DARK_AQUA + "-----------------------------------------------------");
                p.sendMessage(ChatColor.DARK_AQUA + "");
                p.sendMessage(ChatColor.DARK_AQUA + "");
                p.sendMessage(ChatColor.AQUA + "                            Willkommen auf");
                p.sendMessage(ChatColor.AQUA + "                           " + servername);
                p.sendMessage(ChatColor.DARK_AQUA + "                       http://blockhaven.example/");
                p.sendMessage(ChatColor.DARK_AQUA + "");
                p.sendMessage(ChatColor.DARK_AQUA + "-----------------------------------------------------");
                
                System.out.println(p.getName() + "ist uns beigetreten!");     
            }
            }, 1L);
}
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Empty text suppresses the server-wide quit broadcast.
        event.setQuitMessage("");
    }
    
 private void loadConfig() {
    	
    	String servername = "Config.servername";
    	getConfig().addDefault(servername, "§bBlockHaven!");
        FileConfiguration cfg = this.getConfig();
        // With saveConfig, this writes the default into the saved file only where the key is
        // missing, keeping any existing value.
        cfg.options().copyDefaults(true);
        this.saveConfig();
    }
 
}
