/*
 * Checks what the plugin writes to config.yml on enable and through its admin commands, and that
 * stop and reload clear a round. Each check reads the file back from the fresh working folder.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/** Enable, disable, reload and the commands that write config.yml. */
class StartTest extends ServerTest {
	/**
	 * Loads from disk on each call, so each call sees what was last saved.
	 */
	FileConfiguration written() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/MilitaryDefence/config.yml"));
		return config;
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		assertEquals(TITLE, written().getString("Tittle"));
		assertEquals("Worldname", written().getString("Spec3.World"));
		assertEquals("Pitch", written().getString("Red2.Pitch"));
	}

	@Test
	void stopClearsTheRound() {
		// stop disables the plugin, which sends the lobby player through /spawn and empties red.
		shows(console("login Alice", "say Alice /md join", "stop"), "Alice issued server command: /spawn");
		assertTrue(plugin.red.isEmpty());
	}

	@Test
	void titleIsSetSavedAndReset() throws Exception {
		// &c is saved as §c with a trailing space added. Without an argument, §f[MilitaryDefence]
		// is saved instead.
		shows(console("login Alice MilitaryDefence.tittle", "say Alice /md tittle &cArena", "say Alice /md"),
				"[to Alice] §cArena", "[to Alice] §cArena §fMilitary Defence v1.0");
		assertEquals("§cArena ", written().getString("Tittle"));
		shows(console("say Alice /md tittle"), "[to Alice] " + TITLE);
		assertEquals("§f[MilitaryDefence] ", written().getString("Tittle"));
	}

	@Test
	void noRightsAnswerCarriesTheTitle() {
		String answers = console("login Bob", "say Bob /md tittle x", "say Bob /md setlobby", "say Bob /md reload", "say Bob /md clear");
		// All four admin commands refuse with the title in front.
		assertEquals(4, answers.lines().filter(("[to Bob] " + TITLE + "Du hast dazu keine Rechte!")::equals).count());
	}

	@Test
	void setCommandsSaveThePosition() throws Exception {
		// One position, facing yaw 90 and pitch 10, is saved under all ten keys.
		console("login Admin MilitaryDefence.set", "move Admin 1.5 70 -3 90 10");
		for (String point : new String[] {"lobby", "red1", "red2", "red3", "blue1", "blue2", "blue3", "spec1", "spec2", "spec3"}) {
			console("say Admin /md set" + point);
		}
		for (String key : new String[] {"Lobby", "Red1", "Red2", "Red3", "Blue1", "Blue2", "Blue3", "Spec1", "Spec2", "Spec3"}) {
			assertEquals("world", written().getString(key + ".World"), key);
			assertEquals(1.5, written().getDouble(key + ".X"), key);
			assertEquals(-3, written().getDouble(key + ".Z"), key);
			assertEquals(90, written().getDouble(key + ".Yaw"), key);
		}
	}

	@Test
	void reloadClearsTheRoundAndReadsThePoints() {
		points();
		// After the lobby moves, reload clears the round, and the next join goes to the new lobby.
		console("login Alice", "say Alice /md join", "move Admin 5 64 5", "say Admin /md setlobby");
		shows(console("say Admin /md reload"), "[to Admin] Reloaded!", "Alice issued server command: /spawn");
		assertTrue(plugin.red.isEmpty());
		shows(console("say Alice /md join"), "[Alice teleported to world 5.0 64.0 5.0]");
	}
}
