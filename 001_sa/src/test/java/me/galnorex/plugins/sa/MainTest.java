/*
 * Runs Alex and Sam through the sa plugin. /stream and /record each toggle the sender on a list of
 * its own and tell every online player, and a player who joins later is told both lists.
 */
package me.galnorex.plugins.sa;

import static org.junit.Assert.assertTrue;

import org.bukkit.ServerHarness;
import org.junit.Before;
import org.junit.Test;

public class MainTest extends ServerHarness {

	@Before
	public void setUp() throws Exception {
		start("join Alex", "join Sam");
	}

	@Test
	public void streamTogglesAndTellsEveryone() {
		assertTrue(run("Alex /stream").contains("Alex: Alexist nun am streamen!\nSam: Alexist nun am streamen!\n"));
		assertTrue(run("Alex /stream").contains("Alex: Alexhat den Stream beendet!\nSam: Alexhat den Stream beendet!\n"));
	}

	@Test
	public void recordTogglesItsOwnList() {
		// Alex is still streaming here, yet /record starts a recording, so the two lists are kept
		// apart.
		assertTrue(run("Alex /stream", "Alex /record").contains("Sam: Alexist nun am aufnehmen!\n"));
		assertTrue(run("Alex /record").contains("Sam: Alexhat die Aufnahme beendet!\n"));
	}

	@Test
	public void joiningPlayerReadsTheLists() {
		run("Alex /stream", "Sam /record");
		assertTrue(run("join Bob").startsWith("Bob: [Alex]ist/sind am streamen!\nBob: [Sam]ist/sind am aufnehmen!\n"));
	}
}
