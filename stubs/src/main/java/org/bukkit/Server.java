// Stand-in for the Minecraft server that hosts the plugins, with its start: run in a server folder, it
// loads every jar in ./plugins, ticks 20 times a second and takes console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final Messenger messenger = new Messenger();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	/** The economy that Vault would hand on: each player's balance, in memory. */
	private final Map<String, Double> balances = new HashMap<>();
	private final ServicesManager servicesManager = new ServicesManager(Map.of(Economy.class,
			(Economy) (player, amount) -> System.out.println(
					"Economy: " + player + " +" + amount + ", balance " + balances.merge(player, amount, Double::sum))));
	/** The console as a command sender: it may do everything, and prints what it is sent. */
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private boolean running = true;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				synchronized (server) {
					server.scheduler.tick();
				}
			}
		}, 50, 50);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; server.running && (line = console.readLine()) != null;) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		if (server.running) {
			server.shutdown();
		}
	}

	/** Loads a plugin from its jar or classes folder, as named by its plugin.yml, and enables it. */
	public synchronized JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		declared.keySet().forEach(command -> commands.put((String) command, plugin));
		plugins.add(plugin);
		System.out.println("Enabling " + name);
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one console line. */
	public synchronized void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			shutdown();
		} else if (words[0].equals("ping")) {
			ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
			pluginManager.callEvent(ping);
			System.out.println("MOTD: " + ping.getMotd() + ", max players: " + ping.getMaxPlayers());
		} else if (words.length < 2) {
			System.out.println("Unknown command: " + line);
		} else if (words[1].startsWith("/")) {
			command(words[0].equals("console") ? consoleSender : players.get(words[0]), words, line);
		} else {
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1]));
			}
			Player player = players.get(words[1]);
			if (player == null) {
				System.out.println("Unknown player: " + words[1]);
			} else {
				act(player, words, line);
			}
		}
	}

	private void command(CommandSender sender, String[] words, String line) {
		String name = words[1].substring(1);
		JavaPlugin plugin = commands.get(name);
		if (sender == null) {
			System.out.println("Unknown player: " + words[0]);
		} else if (plugin == null) {
			System.out.println("Unknown command: " + line);
		} else if (!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length))) {
			sender.sendMessage("/" + name);
		}
	}

	private void act(Player player, String[] words, String line) {
		switch (words[0]) {
			case "join" -> {
				PlayerJoinEvent join = new PlayerJoinEvent(player, player.getName() + " joined the game");
				pluginManager.callEvent(join);
				announce(join.getJoinMessage());
			}
			case "quit" -> {
				// The player leaves the list before the quit event here, whereas in Bukkit the
				// quitting player is still online while handlers run.
				players.remove(player.getName());
				PlayerQuitEvent quit = new PlayerQuitEvent(player, player.getName() + " left the game");
				pluginManager.callEvent(quit);
				announce(quit.getQuitMessage());
			}
			case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
			case "level" -> pluginManager.callEvent(new PlayerLevelChangeEvent(player));
			case "tp" -> player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
			case "op" -> player.setOp(true);
			case "inventory" -> {
				ItemStack[] contents = player.getInventory().getContents();
				for (int slot = 0; slot < contents.length; slot++) {
					if (contents[slot] != null && contents[slot].getType() != Material.AIR) {
						System.out.println(player.getName() + " slot " + slot + ": " + contents[slot]);
					}
				}
			}
			default -> System.out.println("Unknown command: " + line);
		}
	}

	/** A join or quit message goes to everybody unless a plugin made it empty. */
	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			Bukkit.broadcastMessage(message);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Players live only in memory here, so there is nothing to write. */
	public void savePlayers() {
	}

	public String getShutdownMessage() {
		// A fixed text in this stub; Bukkit takes it from the server's settings.
		return "Server closed";
	}

	/** Disables every plugin, then stops. */
	public void shutdown() {
		// Plugins are disabled in load order here; Bukkit's plugin manager disables them in
		// reverse.
		for (JavaPlugin plugin : plugins) {
			System.out.println("Disabling " + plugin.getName());
			plugin.onDisable();
		}
		plugins.clear();
		running = false;
		System.out.println("Server stopped");
	}
}
