/*
 * A Bukkit plugin that turns each joining player's inventory into a fixed set of named lobby items
 * and reacts when a player right-clicks with some of them: the diamond sends two configured team
 * messages, and the slime ball teleports the player to a configured hub location. The /sethub
 * command stores the player's current block position and world under the same config keys that the
 * slime-ball handler reads. onEnable must register the listeners, and loadConfig must register the
 * defaults, before any handler or command relies on them.
 */
package me.galnorex.plugins.ucnclearevent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class UcnClearevent extends JavaPlugin implements Listener {
	
	@Override
	public void onDisable(){
		
	}
	
	@Override
	public void onEnable() {
        // Registering this instance as a listener is what makes the @EventHandler methods run;
        // without it, joins and clicks are ignored.
        getServer().getPluginManager().registerEvents(this, this);
        // Runs at startup so the default messages and hub location exist before any join, click or
        // command reads them.
        loadConfig();
    }

        @EventHandler
        public void onPlayerJoin(PlayerJoinEvent event) {
        // Spieler Inventar removen
        event.getPlayer().getInventory().clear();
        // Clearing first means each addItem below fills the emptied slots in the order the items
        // are added.
        PlayerInventory inventory = event.getPlayer().getInventory();
       
        // Kompass, Netherstern, Diamant und Slimeball einfügen
        ItemStack compass = new ItemStack(Material.COMPASS, 1);
        ItemStack netherStar = new ItemStack(Material.NETHER_STAR, 1);
        ItemStack diamond = new ItemStack(Material.DIAMOND, 1);
        ItemStack us1 = new ItemStack(Material.AIR, 64);
        ItemStack us2 = new ItemStack(Material.AIR, 64);
        ItemStack us3 = new ItemStack(Material.AIR, 64);
        ItemStack us4 = new ItemStack(Material.AIR, 64);
        ItemStack us5 = new ItemStack(Material.AIR, 64);
        ItemStack slimeBall = new ItemStack(Material.SLIME_BALL, 1);
        // Edits to these meta objects reach the stacks only through the setItemMeta calls further
        // down.
        ItemMeta meta = compass.getItemMeta();
        ItemMeta meta2 = netherStar.getItemMeta();
        ItemMeta meta3 = diamond.getItemMeta();
        ItemMeta meta9 = slimeBall.getItemMeta();
        meta.setDisplayName("Server wechseln");
        meta2.setDisplayName("Spieler verstecken");
        meta3.setDisplayName("Team");
        meta9.setDisplayName("Zur Lobby");
        ArrayList<String> lore = new ArrayList<String>();
        // The colour prefix is added to each lore line separately, so every line shows in gold.
        lore.add(ChatColor.GOLD + "Dies ist der ServerSwitcher. Mit ihm kannst");
        lore.add(ChatColor.GOLD + "du ganz einfach den Server wechseln!");
        meta.setLore(lore);
        ArrayList<String> lore2 = new ArrayList<String>();
        lore2.add(ChatColor.DARK_PURPLE + "Hast du Lags bei uns auf dem Server?");
        lore2.add(ChatColor.DARK_PURPLE + "Dann benutze ganz einfach dieses Item,");
        lore2.add(ChatColor.DARK_PURPLE + "um alle Spieler zu verstecken!");
        meta2.setLore(lore2);
        ArrayList<String> lore3 = new ArrayList<String>();
        lore3.add(ChatColor.RED + "Kennst du unser Team noch nicht?");
        lore3.add(ChatColor.RED + "Hier ist es aufgelistet");
        meta3.setLore(lore3);
        ArrayList<String> lore9 = new ArrayList<String>();
        lore9.add(ChatColor.RED + "Zurück zur GameLobby");
        meta9.setLore(lore9);
        compass.setItemMeta(meta);
        netherStar.setItemMeta(meta2);
        diamond.setItemMeta(meta3);
        slimeBall.setItemMeta(meta9);
        inventory.addItem(compass);
        inventory.addItem(netherStar);
        inventory.addItem(diamond);
        inventory.addItem(us1);
        inventory.addItem(us2);
        inventory.addItem(us3);
        inventory.addItem(us4);
        inventory.addItem(us5);
        inventory.addItem(slimeBall);
        }
        
        
        @EventHandler
        public void onTeamClick(PlayerInteractEvent e) {
            Player p = e.getPlayer();
 
            // Only right-clicks, on a block or in the air, are handled; left-clicks and other
            // actions fall through.
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
 
            	// The check uses the material alone, so any diamond in hand triggers the messages,
            	// not just the named "Team" item.
            	if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND) {
                // The message text comes from the key registered in loadConfig, or from an edited
                // config file.
                String team = getConfig().getString("Config.messages.team");
				p.sendMessage(team);
				String teamlist = getConfig().getString("Config.messages.teamlist");
				p.sendMessage(teamlist);
                }
                }
            }
        
        @EventHandler
        public void onLobbyClick(PlayerInteractEvent e) {
            Player p = e.getPlayer();
 
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
 
            	if(e.getPlayer().getItemInHand().getType() == Material.SLIME_BALL) {
                // The coordinates are whole numbers written by /sethub; with the defaults the
                // target is the block position 6, 66, 10.
                int xy = getConfig().getInt("Config.location.xy");
                int yy = getConfig().getInt("Config.location.yy");
                int zy = getConfig().getInt("Config.location.zy");
		List<Location> spawns = new ArrayList<Location>();
		String world = getConfig().getString("Config.location.world");
		spawns.add(new Location(Bukkit.getWorld(world), xy, yy, zy));
 
		// wenn keine spawns gesetzt sind, wird ignoriert
		if(spawns.size() == 0){
			return;
		}
		
		// teleportiert zufällig
		int zufallsZahl = (int) (Math.random() * spawns.size());
		Location loc = spawns.get(zufallsZahl);
		p.teleport(loc);
                String teleport1 = getConfig().getString("Config.messages.teleport");
		p.sendMessage(teleport1);
                }
                }
            }
        @Override
        public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args)  {
    	// p is null for the console, which runs only the commands that need no player.
    	Player p = sender instanceof Player ? (Player) sender : null;
    	// This command needs no player, so the console can run it as well.
    	if (cmd.getName().equalsIgnoreCase("ucnce")){
    		sender.sendMessage(ChatColor.GOLD+ "["+ getName() + ChatColor.GOLD+ "]"+ "Made by ExampleAuthor");			
    		return true;
    	}
    	// When the console sends sethub, p is null, the block is skipped and the method returns
    	// false.
    	if (cmd.getName().equalsIgnoreCase("sethub") && p != null){
    		// The int cast truncates toward zero, so x = -3.7 becomes -3 while 3.7 becomes 3.
    		int xy = (int) p.getLocation().getX();
                int yy = (int) p.getLocation().getY();
                int zy = (int) p.getLocation().getZ();
                getConfig().set("Config.location.xy", xy);
                getConfig().set("Config.location.yy", yy);
                getConfig().set("Config.location.zy", zy);
                // The world is stored by name, so onLobbyClick can look it up again with
                // Bukkit.getWorld.
                getConfig().set("Config.location.world", p.getLocation().getWorld().getName());
                // Writing to disk here keeps the hub after a restart, because the slime-ball
                // handler reads only from the config.
                saveConfig();
                p.sendMessage(ChatColor.RED +  "Hub gesetzt!");
    		return true;
    	}
    	// Returning false lets Bukkit show the command's usage text to the sender.
    	return false;
}
        /**
         * These key paths must match the literal strings read in onTeamClick and onLobbyClick
         * exactly; renaming one side alone makes the lookups fall back to the defaults registered
         * here.
         */
        private void loadConfig() {
		 
		String teleport = "Config.messages.teleport";
                String team = "Config.messages.team";
                String teamlist = "Config.messages.teamlist";
                String xy = "Config.location.xy";
                String yy = "Config.location.yy";
                String zy = "Config.location.zy";
                String world = "Config.location.world";
		
		// A default is used only when the key is missing from the loaded config; values already in
		// the file win.
		getConfig().addDefault(teleport, "§5Zurück am Spawn!");
                getConfig().addDefault(team, "§6---------][--------- Unser Team ---------][---------");
                getConfig().addDefault(teamlist, "§4ExampleAuthor");
                getConfig().addDefault(xy, 6);
                getConfig().addDefault(yy, 66);
                getConfig().addDefault(zy, 10);
                getConfig().addDefault(world, "world");
		
		FileConfiguration cfg = this.getConfig();
		// copyDefaults(true) copies the missing defaults into the config itself, so the following
		// saveConfig writes them into the file.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
}
