/*
 * Checks the UcnClearevent plugin with Alex online. Joining fills four hotbar slots with named
 * items, and the held item decides what a click does. /ucnce answers players and the console
 * alike, and /sethub moves the hub that the slime ball teleports to and saves it in the plugin's
 * config.
 */
package me.galnorex.plugins.ucnclearevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.ServerHarness;
import org.junit.Before;
import org.junit.Test;

public class UcnCleareventTest extends ServerHarness {

	@Before
	public void setUp() throws Exception {
		start("join Alex");
	}

	@Test
	public void joinLeavesTheFourItems() {
		assertEquals("Alex slot 0: COMPASS x1 Server wechseln [§6Dies ist der ServerSwitcher. Mit ihm kannst, "
				+ "§6du ganz einfach den Server wechseln!]\n"
				+ "Alex slot 1: NETHER_STAR x1 Spieler verstecken [§5Hast du Lags bei uns auf dem Server?, "
				+ "§5Dann benutze ganz einfach dieses Item,, §5um alle Spieler zu verstecken!]\n"
				+ "Alex slot 2: DIAMOND x1 Team [§cKennst du unser Team noch nicht?, §cHier ist es aufgelistet]\n"
				+ "Alex slot 8: SLIME_BALL x1 Zur Lobby [§cZurück zur GameLobby]\n", run("inventory Alex"));
	}

	@Test
	public void diamondRightClickShowsTheTeam() {
		// With the diamond held, a left click prints nothing; the team list answers only right
		// clicks, on air as well as on a block.
		assertEquals("", run("hold Alex 2", "click Alex LEFT_CLICK_AIR"));
		assertEquals("Alex: §6---------][--------- Unser Team ---------][---------\nAlex: §4ExampleAuthor\n",
				run("click Alex RIGHT_CLICK_BLOCK"));
		assertEquals("", run("hold Alex 0", "click Alex RIGHT_CLICK_AIR"));
	}

	@Test
	public void slimeBallTeleportsToTheHub() {
		// With no /sethub yet, the hub is 6, 66, 10 in world.
		assertEquals("Alex teleported to world 6.0 66.0 10.0\nAlex: §5Zurück am Spawn!\n",
				run("hold Alex 8", "click Alex RIGHT_CLICK_AIR"));
	}

	@Test
	public void ucnceNamesThePlugin() {
		assertEquals("Alex: §6[UcnClearevent§6]Made by ExampleAuthor\n", run("Alex /ucnce"));
		assertEquals("§6[UcnClearevent§6]Made by ExampleAuthor\n", run("console /ucnce"));
	}

	@Test
	public void sethubMovesTheHub() throws Exception {
		// Alex is moved away before the click, so the teleport back to 100, 70, -20 comes from the
		// saved hub and not from where Alex stands.
		run("tp Alex 100 70 -20", "Alex /sethub", "tp Alex 0 64 0", "hold Alex 8");
		assertTrue(run("click Alex RIGHT_CLICK_AIR").startsWith("Alex teleported to world 100.0 70.0 -20.0\n"));
		assertTrue(Files.readString(config("UcnClearevent")).contains("xy: 100\n    yy: 70\n    zy: -20\n    world: world\n"));
	}
}
