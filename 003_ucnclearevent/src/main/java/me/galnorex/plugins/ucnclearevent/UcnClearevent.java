/*
 * Runs a hub-server plugin. On join it clears the player's inventory and gives a named compass,
 * nether star, diamond and slime ball. Right-click handlers then list staff when the diamond is
 * held, and send the player to a hub point or another proxy server when a slime ball is held.
 * Settings live in config.yml: loadConfig fills it with defaults at enable, the sethub and
 * ucreload commands write or reread it, and onLobbyClick and onLvLUP read it on every call. A
 * Vault economy looked up at enable pays a configured sum on level changes. The item stacks and
 * the counted flag are fields shared by every player and event.
 */
package me.galnorex.plugins.ucnclearevent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class UcnClearevent extends JavaPlugin implements Listener {

	/**
	 * One stack per hotbar item, shared by all players; onPlayerJoin hands them to each joining
	 * player's inventory, and onTeamClick compares the held item against itemstack3.
	 */
	ItemStack itemstack = new ItemStack(Material.COMPASS, 1);
	ItemStack itemstack2 = new ItemStack(Material.NETHER_STAR, 1);
	ItemStack itemstack3 = new ItemStack(Material.DIAMOND, 1);
	ItemStack itemstack4 = new ItemStack(Material.STICK, 1);
	ItemStack itemstack5 = new ItemStack(Material.WOOD, 1);
	ItemStack itemstack6 = new ItemStack(Material.BRICK, 1);
	ItemStack itemstack7 = new ItemStack(Material.COBBLESTONE, 1);
	ItemStack itemstack8 = new ItemStack(Material.STONE, 1);
	ItemStack itemstack9 = new ItemStack(Material.SLIME_BALL, 1);
	/**
	 * Each meta is taken once, when the plugin object is built, and rewritten on every join; a
	 * meta change reaches its stack only through setItemMeta.
	 */
	ItemMeta meta = itemstack.getItemMeta();
	ItemMeta meta2 = itemstack2.getItemMeta();
	ItemMeta meta3 = itemstack3.getItemMeta();
	ItemMeta meta4 = itemstack4.getItemMeta();
	ItemMeta meta5 = itemstack5.getItemMeta();
	ItemMeta meta6 = itemstack6.getItemMeta();
	ItemMeta meta7 = itemstack7.getItemMeta();
	ItemMeta meta8 = itemstack8.getItemMeta();
	ItemMeta meta9 = itemstack9.getItemMeta();
	/**
	 * Static so the whole plugin sees one economy; it stays null until onEnable looks up a
	 * provider.
	 */
	public static Economy econ = null;
	/**
	 * One flag for all players, not one per player: once anyone shows the team list, nobody can
	 * show it again until the delayed task resets it, 200 ticks or about 10 seconds at 20 ticks
	 * per second.
	 */
	boolean counted = true;

	@Override
	public void onDisable() {
		// Writes online players' data to disk as the plugin stops.
		getServer().savePlayers();
	}

	@Override
	public void onEnable() {
		// Registering this object makes every @EventHandler method below receive events; those
		// handlers read the config only when events arrive, so loading it on the next line is soon
		// enough.
		getServer().getPluginManager().registerEvents(this, this);
		this.loadConfig();
		// The outgoing BungeeCord channel must be registered before sendPluginMessage is used on
		// it in onLobbyClick.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// load returns the registered Vault economy provider, or null when none is registered, in
		// which case econ stays null.
		econ = getServer().getServicesManager().load(Economy.class);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Clearing first makes addItem fill from the first slot, so the compass, nether star and
		// diamond land in slots 0 to 2, the five fillers in 3 to 7 and the slime ball in 8; after
		// the fillers are removed, the slime ball stays in the last hotbar slot.
		event.getPlayer().getInventory().clear();
		Inventory inventory = event.getPlayer().getInventory();

		// Names and lore are set again on every join with the same text, so repeated joins produce
		// identical stacks.
		meta.setDisplayName(ChatColor.BLUE + "Teleporter");
		meta2.setDisplayName(ChatColor.RED + "Hide all Players");
		meta3.setDisplayName(ChatColor.DARK_GREEN + "OUR TEAM");
		meta4.setDisplayName("");
		meta5.setDisplayName("");
		meta6.setDisplayName("");
		meta7.setDisplayName("");
		meta8.setDisplayName("");

		meta9.setDisplayName(ChatColor.GOLD + "Back to Hub");

		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.WHITE + "Teleport to all of our Servers");
		meta.setLore(lore);

		ArrayList<String> lore2 = new ArrayList<String>();
		lore2.add(ChatColor.WHITE + "Hide Players if it gets laggy");
		meta2.setLore(lore2);

		ArrayList<String> lore3 = new ArrayList<String>();
		lore3.add(ChatColor.WHITE + "Watch our Team-Members");
		meta3.setLore(lore3);

		ArrayList<String> lore4 = new ArrayList<String>();
		lore4.add("");
		meta4.setLore(lore4);

		ArrayList<String> lore5 = new ArrayList<String>();
		lore5.add("");
		meta5.setLore(lore5);

		ArrayList<String> lore6 = new ArrayList<String>();
		lore6.add("");
		meta6.setLore(lore4);

		ArrayList<String> lore7 = new ArrayList<String>();
		lore7.add("");
		meta7.setLore(lore4);

		ArrayList<String> lore8 = new ArrayList<String>();
		lore8.add("");
		meta8.setLore(lore4);

		ArrayList<String> lore9 = new ArrayList<String>();
		lore9.add(ChatColor.WHITE + "Back to Main Lobby");
		meta9.setLore(lore9);

		// Only these four stacks get their meta applied; the other five are the fillers that are
		// added and then removed below.
		itemstack.setItemMeta(meta);
		itemstack2.setItemMeta(meta2);
		itemstack3.setItemMeta(meta3);
		itemstack9.setItemMeta(meta9);

		inventory.addItem(itemstack);
		inventory.addItem(itemstack2);
		inventory.addItem(itemstack3);
		inventory.addItem(itemstack4);
		inventory.addItem(itemstack5);
		inventory.addItem(itemstack6);
		inventory.addItem(itemstack7);
		inventory.addItem(itemstack8);
		inventory.addItem(itemstack9);

		// the filler items only occupy slots while adding and are taken out again
		inventory.remove(itemstack4);
		inventory.remove(itemstack5);
		inventory.remove(itemstack6);
		inventory.remove(itemstack7);
		inventory.remove(itemstack8);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent event) {
	}

	/**
	 * Matches with equals, which compares material, amount and meta, so only a single diamond
	 * carrying the join item's name and lore counts, not a plain diamond or a stack of two. The
	 * messages go only to the clicking player, but the cooldown in counted applies to everyone.
	 */
	@EventHandler
	public void onTeamClick(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK
				|| e.getAction() == Action.RIGHT_CLICK_AIR)
			if (e.getPlayer()
					.getItemInHand()
					.equals(itemstack3)) {

				if (counted) {
					p.sendMessage(ChatColor.GOLD + "[] Our Team []");
					p.sendMessage(ChatColor.DARK_RED + "OWNERS: "
							+ ChatColor.DARK_GRAY + "OwnerOne");
					p.sendMessage("§bDEVELOPER: " + ChatColor.DARK_GRAY
							+ "DevOne");
					p.sendMessage(ChatColor.RED + "ADMINS: "
							+ ChatColor.DARK_GRAY + "AdminOne, AdminTwo");
					p.sendMessage(ChatColor.DARK_PURPLE + "MODERATORS: "
							+ ChatColor.DARK_GRAY + "None right now");
					p.sendMessage(ChatColor.BLUE + "SUPPORTERS: "
							+ ChatColor.DARK_GRAY + "None right now");
					counted = false;

					// the team list can be shown again after 200 ticks
					Bukkit.getScheduler().scheduleSyncDelayedTask(this,
							new Runnable() {
								@Override
								public void run() {
									counted = true;
								}
							}, 200L);
				}
			}
	}

	/**
	 * Tests only the material, so any slime ball triggers it. Config.Lobby.Bungeecord picks the
	 * path: "false" teleports to the stored hub point, "true" asks the proxy to connect the player
	 * to Config.Lobby.Server, and any other value does nothing.
	 */
	@EventHandler
	public void onLobbyClick(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK
				|| e.getAction() == Action.RIGHT_CLICK_AIR)
			if (e.getPlayer()
					.getItemInHand()
					.getType() == (Material.SLIME_BALL)) {
			String server = this.getConfig().getString(
					"Config.Lobby.Server");

			String tponly = this.getConfig().getString(
					"Config.Lobby.Bungeecord");

			if ("false".equals(tponly)) {
						
				List<Location> spawns = new ArrayList<Location>();

				int xy = this.getConfig().getInt(
						"Config.location.xy");
				int yy = this.getConfig().getInt(
						"Config.location.yy");
				int zy = this.getConfig().getInt(
						"Config.location.zy");
				String world = this.getConfig().getString(
						"Config.location.world");
				spawns.add(new Location(Bukkit.getWorld(world), xy, yy, zy));
						

				if (spawns.size() == 0) {
					return;
				}
				// With the single entry added above, Math.random() * 1 lies in [0, 1), so the cast
				// always gives index 0 and the player goes to the configured hub point.
				int zufallsZahl = (int) (Math.random() * spawns.size());
				Location loc = spawns.get(zufallsZahl);
				p.teleport(loc);
							
				String teleport1 = this.getConfig().getString(
						"Config.messages.teleport");
				p.sendMessage(teleport1);
			}
						
			if ("true".equals(tponly)) {

				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(b);

				try {
					// The proxy reads the subchannel name Connect and then the target server name,
					// both as length-prefixed UTF strings, in this order.
					out.writeUTF("Connect");
					out.writeUTF(server);

				} catch (IOException eee) {
					p.sendMessage("You were not teleported!");
				}

				// The message travels over the clicking player's own connection to the proxy.
				p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
			}
		}
	}
	
	/**
	 * The event fires on every level change, up or down, and each one deposits the configured sum;
	 * with the defaults, jobs enabled and onLevelUP at 200, a player gains 200 per change.
	 */
	@EventHandler
	public void onLvLUP(PlayerLevelChangeEvent event) {
		Player p = event.getPlayer();
		
		//jobs
		String jobsenable = this.getConfig().getString(
				"Config.jobs.enable");
		int betrag = (this.getConfig().getInt(
				"Config.jobs.onLevelUP"));
		if ("true".equals(jobsenable)) {
			econ.depositPlayer(event.getPlayer().getName(), betrag);
			p.sendMessage("You've got" + betrag + "for your work!");
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// p is null for the console, which runs only the commands that need no player.
		Player p = sender instanceof Player ? (Player) sender : null;

		// Needs no player, so the console can run it too.
		if ((cmd.getName().equalsIgnoreCase("ucnce"))) {
			sender.sendMessage(ChatColor.GOLD + "[" + this.getName()
					+ ChatColor.GOLD + "]" + "Made by OwnerOne");
			return true;
		}

		// The int casts truncate toward zero, so standing at x = -3.7 stores -3 and x = 12.9
		// stores 12; onLobbyClick later reads back these whole numbers.
		if (cmd.getName().equalsIgnoreCase("sethub") && p != null) {
			int xy = (int) p.getLocation().getX();
			int yy = (int) p.getLocation().getY();
			int zy = (int) p.getLocation().getZ();
			this.getConfig().set("Config.location.xy", xy);
			this.getConfig().set("Config.location.yy", yy);
			this.getConfig().set("Config.location.zy", zy);
			this.getConfig().set("Config.location.world", p.getLocation().getWorld().getName());
			this.saveConfig();

			p.sendMessage(ChatColor.RED + "Hub set!");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("vote") && p != null) {

			// Sent exactly as configured, so any colour codes must already be in the stored text,
			// as in the loadConfig default.
			String votelinks = this.getConfig().getString(
					"Config.vote.links");

			p.sendMessage(ChatColor.GOLD
					+ "----------][---------- Voten ----------][----------");
			p.sendMessage(votelinks);

			System.out.println(ChatColor.RED + "[" + this.getName() + "]"
					+ p.getName() + ChatColor.GOLD + "has voted!");

			return true;
		}

		// Returns true whether or not the sender holds ucnce.shutdown, so a denied sender gets
		// neither a message nor the usage text.
		if (cmd.getName().equalsIgnoreCase("shutdown")) {
			if (sender.hasPermission("ucnce.shutdown")) {
				sender.sendMessage(ChatColor.DARK_RED + "SERVER IS SHUTING DOWN!");
				System.out.println(ChatColor.DARK_RED
						+ "SERVER IS SHUTING DOWN!");
				String sm = this.getServer().getShutdownMessage();
				sm.replace(
						ChatColor.DARK_RED + "[" + this.getName() + "]"
								+ ChatColor.RED + "Der Server wurde heruntergefahren",
						sm);
				this.getServer().shutdown();
			}
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("ucreload")) {
			// Guarded by the same ucnce.shutdown node as the shutdown command.
			if (sender.hasPermission("ucnce.shutdown")) {
				sender.sendMessage(
						ChatColor.RED + "[" + this.getName() + "]"
								+ ChatColor.DARK_RED
								+ "Plugin reload abgeschlossen!");
				System.out.println(ChatColor.RED + "[" + this.getName() + "]"
						+ ChatColor.DARK_RED + "Plugin reload abgeschlossen!");

				// This rereads config.yml, and onLobbyClick and onLvLUP see the new values on their
				// next call.
				this.reloadConfig();
			}
			return true;
		}
		// Returning false makes Bukkit show the command's usage text, which is what happens when
		// sethub or vote is run from the console.
		return false;
	}

	/**
	 * Registers a default for every key the plugin reads, then copyDefaults(true) plus saveConfig
	 * writes any missing keys into config.yml and keeps values already there. Switches are stored
	 * as the strings "true" and "false" because the handlers compare getString results with
	 * equals.
	 */
	private void loadConfig() {

		// spawn location
		String xy = "Config.location.xy";
		String yy = "Config.location.yy";
		String zy = "Config.location.zy";
		String world = "Config.location.world";
		String joinitems = "Config.joinitems.enable";
		String teleport = "Config.messages.teleport";
		String votelinks = "Config.vote.links";
		
		//bungeecord
		String tponly = "Config.Lobby.Bungeecord";
		String server = "Config.Lobby.Server";
		//jobs
		String jobsenable = "Config.jobs.enable";
		String jobs = "Config.jobs.onLevelUP";
		
		this.getConfig().addDefault(xy, 6);
		this.getConfig().addDefault(yy, 66);
		this.getConfig().addDefault(zy, 10);
		this.getConfig().addDefault(world, "world");
		this.getConfig().addDefault(jobsenable, "true");
		this.getConfig().addDefault(jobs, 200);
		
		this.getConfig().addDefault(tponly, "false");
		this.getConfig().addDefault(server, "lobby");
		this.getConfig().addDefault(joinitems, "true");
		this.getConfig().addDefault(teleport, "§5Back at the spawn!");
		this.getConfig().addDefault(votelinks, "§bhttp://vote.example/");
		
		FileConfiguration cfg = this.getConfig();
		cfg.options().copyDefaults(true);
		this.saveConfig();
	}

}
