/*
 * Checks the UcnClearevent plugin that reads its settings from config.yml, on a server restarted
 * from the file it wrote. Items take their names and lore from there, and the team list has one
 * cooldown for all players. /ucreload and /shutdown need an op, level changes pay through the
 * economy, and the slime ball either teleports to the hub or asks BungeeCord to connect.
 */
package me.galnorex.plugins.ucnclearevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ServerHarness;
import org.junit.Before;
import org.junit.Test;

public class UcnCleareventTest extends ServerHarness {

	/** The first start writes config.yml; the second reads it back from disk, as on a real server. */
	@Before
	public void setUp() throws Exception {
		start();
		restart("", "");
	}

	/** Edits config.yml, then starts a new server in the same folder, with Alex online. */
	private void restart(String text, String replacement) throws Exception {
		Files.writeString(config("UcnClearevent"), Files.readString(config("UcnClearevent")).replace(text, replacement));
		start("join Alex");
	}

	@Test
	public void joinLeavesEachItemWithItsOwnLore() {
		assertEquals("Alex slot 0: COMPASS x1 §9Teleporter [§fTeleport to all of our Servers]\n"
				+ "Alex slot 1: NETHER_STAR x1 §cHide all Players [§fHide Players if it gets laggy]\n"
				+ "Alex slot 2: DIAMOND x1 §2OUR TEAM [§fWatch our Team-Members]\n"
				+ "Alex slot 8: SLIME_BALL x1 §6Back to Hub [§fBack to Main Lobby]\n", run("inventory Alex"));
	}

	@Test
	public void teamListHasOneCooldownForTheServer() {
		run("join Sam", "hold Alex 2", "hold Sam 2");
		assertTrue(run("click Alex RIGHT_CLICK_AIR").startsWith("Alex: §6[] Our Team []\nAlex: §4OWNERS: §8OwnerOne\n"));
		// Ticks 1 to 199 leave the wait running, and Sam's first click prints nothing even though
		// only Alex used the list, so the cooldown is shared by everyone.
		for (int tick = 1; tick < 200; tick++) {
			Bukkit.getScheduler().tick();
		}
		assertEquals("", run("click Sam RIGHT_CLICK_AIR"));
		// The 200th tick ends the wait; a left click still prints nothing, and only the right
		// click on a block shows the list again.
		Bukkit.getScheduler().tick();
		assertEquals("", run("click Sam LEFT_CLICK_AIR"));
		assertTrue(run("click Sam RIGHT_CLICK_BLOCK").startsWith("Sam: §6[] Our Team []\n"));
	}

	@Test
	public void ucnceAndVote() {
		assertEquals("Alex: §6[UcnClearevent§6]Made by OwnerOne\n", run("Alex /ucnce"));
		assertEquals("Alex: §6----------][---------- Voten ----------][----------\nAlex: §bhttp://vote.example/\n"
				+ "§c[UcnClearevent]Alex§6has voted!\n", run("Alex /vote"));
	}

	@Test
	public void sethubMovesTheHub() throws Exception {
		assertTrue(run("tp Alex 100 70 -20", "Alex /sethub").endsWith("Alex: §cHub set!\n"));
		// The restart reads config.yml back from disk, so the hub passes only if /sethub wrote it
		// there.
		restart("", "");
		assertTrue(run("hold Alex 8", "click Alex RIGHT_CLICK_AIR").startsWith("Alex teleported to world 100.0 70.0 -20.0\n"));
	}

	@Test
	public void shutdownAndReloadAreForOpsOnly() throws Exception {
		Files.writeString(config("UcnClearevent"), Files.readString(config("UcnClearevent")).replace("vote.example", "vote.test"));
		// Alex is no op yet: /ucreload and /shutdown print nothing and the server keeps running,
		// and /vote still shows the old link although the file has changed.
		assertTrue(run("Alex /ucreload", "Alex /shutdown", "Alex /vote")
				.startsWith("Alex: §6----------][---------- Voten ----------][----------\nAlex: §bhttp://vote.example/\n"));
		assertTrue(run("op Alex", "Alex /ucreload").startsWith("Alex: §c[UcnClearevent]§4Plugin reload abgeschlossen!\n"));
		assertTrue(run("Alex /vote").contains("Alex: §bhttp://vote.test/\n"));
		assertEquals("Alex: §4SERVER IS SHUTING DOWN!\n§4SERVER IS SHUTING DOWN!\nDisabling UcnClearevent\nServer stopped\n",
				run("Alex /shutdown"));
	}

	@Test
	public void consoleReloadsAndShutsDown() {
		assertEquals("§c[UcnClearevent]§4Plugin reload abgeschlossen!\n§c[UcnClearevent]§4Plugin reload abgeschlossen!\n",
				run("console /ucreload"));
		assertTrue(run("console /shutdown").endsWith("Disabling UcnClearevent\nServer stopped\n"));
	}

	@Test
	public void levelChangePaysOnce() throws Exception {
		assertEquals("Economy: Alex +200.0, balance 200.0\nAlex: You've got200for your work!\n", run("level Alex"));
		// With the reward switched off in config.yml, a level change pays and prints nothing.
		restart("enable: 'true'", "enable: 'false'");
		assertEquals("", run("level Alex"));
	}

	@Test
	public void slimeBallTeleportsOrConnects() throws Exception {
		assertEquals("", run("hold Alex 8", "click Alex LEFT_CLICK_BLOCK"));
		assertEquals("Alex teleported to world 6.0 66.0 10.0\nAlex: §5Back at the spawn!\n", run("click Alex RIGHT_CLICK_AIR"));
		restart("Bungeecord: 'false'", "Bungeecord: 'true'");
		// The expected message is the subchannel Connect followed by the server name lobby, each
		// written with writeUTF.
		ByteArrayOutputStream connect = new ByteArrayOutputStream();
		DataOutputStream message = new DataOutputStream(connect);
		message.writeUTF("Connect");
		message.writeUTF("lobby");
		assertEquals("Alex <- BungeeCord " + Arrays.toString(connect.toByteArray()) + "\n",
				run("hold Alex 8", "click Alex RIGHT_CLICK_AIR"));
	}
}
