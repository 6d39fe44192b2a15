/*
 * Checks that the join-message plugin hides the server's join and quit broadcasts. One tick after
 * a join, it sends the player 199 empty lines, a welcome and a join notice.
 */
package me.galnorex.plugins.ucnjoinmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.ServerHarness;
import org.junit.Before;
import org.junit.Test;

public class UCNJoinEventTest extends ServerHarness {

	@Before
	public void setUp() throws Exception {
		start();
	}

	@Test
	public void joinIsWelcomedOneTickLaterWithoutBroadcast() {
		// Nothing is printed at the join itself; the welcome waits for the scheduler.
		assertEquals("", run("join Alex"));
		Bukkit.getScheduler().tick();
		String welcome = run();
		assertTrue(welcome.startsWith("Alex: \n".repeat(199) + "Alex: §b                          Herzlich Willkommen\n"));
		assertTrue(welcome.contains("Alex: §b                           §bBlockHaven!\n"));
		assertTrue(welcome.endsWith("Alexist uns beigetreten!\n"));
	}

	@Test
	public void quitIsNotBroadcast() {
		run("join Alex", "join Sam");
		Bukkit.getScheduler().tick();
		run();
		assertEquals("", run("quit Sam"));
	}
}
