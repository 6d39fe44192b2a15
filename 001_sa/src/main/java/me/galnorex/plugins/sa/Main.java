/*
 * Keeps two in-memory lists of player names, one for streaming and one for recording. The /stream
 * and /record commands toggle the sender's name in the matching list and broadcast the change to
 * all players. Each player who joins is sent both lists.
 */
package me.galnorex.plugins.sa;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {



	/**
	 * Holds the names of players streaming, changed only by /stream.
	 */
	ArrayList<String> streaming = new ArrayList<>();

	ArrayList<String> aufnahme = new ArrayList<>();

	@Override
	public void onEnable() {
		// Registers this plugin as its own listener; without it onPlayerJoin never runs.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	@EventHandler
	void onPlayerJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
				
				// The list prints in brackets, such as "[Alex]", with no space before the text,
				// and as "[]" when empty.
				p.sendMessage(streaming.toString() + "ist/sind am streamen!");

				p.sendMessage(aufnahme.toString() + "ist/sind am aufnehmen!");
		
	}
	
	 public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
        // p is null for the console, which is no player and is told the usage.
        Player p = sender instanceof Player ? (Player)sender : null;

        if (cmd.getName().equalsIgnoreCase("stream") && p != null) {

        	// A name found is removed and a missing one is added, so a second /stream ends the
        	// stream.
        	if (streaming.contains(p.getName())) {
        		Bukkit.broadcastMessage(p.getName() + "hat den Stream beendet!");
        		
        		streaming.remove(p.getName());
           
        	}else {
        		Bukkit.broadcastMessage(p.getName() + "ist nun am streamen!");
        		 
        		streaming.add(p.getName());
        		
        	}
        }	 
        if (cmd.getName().equalsIgnoreCase("record") && p != null) {
        	
        	if (aufnahme.contains(p.getName())) {
        		Bukkit.broadcastMessage(p.getName() + "hat die Aufnahme beendet!");

        		aufnahme.remove(p.getName());
        	}else {
        		Bukkit.broadcastMessage(p.getName() + "ist nun am aufnehmen!");

        		aufnahme.add(p.getName());
        	}
        }
		// Players always get true, even for a command name matched by neither branch.
		return p != null;
	 }
			
	
}
