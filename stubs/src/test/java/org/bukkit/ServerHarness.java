package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The base of the plugins' tests: the stand-in server in a temporary folder, and what it prints. */
public abstract class ServerHarness {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;

	/** Starts a server with the module's own plugin, as its loader loads a jar, then runs these lines. */
	protected JavaPlugin start(String... lines) throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(folder.getRoot());
		JavaPlugin plugin = server.load(new File("target/classes"));
		run(lines);
		return plugin;
	}

	/** Runs console lines; returns what the server printed since the last call. */
	protected String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	protected Path config(String plugin) {
		return folder.getRoot().toPath().resolve("plugins/" + plugin + "/config.yml");
	}
}
