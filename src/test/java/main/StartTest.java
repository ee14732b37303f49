package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		FileConfiguration written = new FileConfiguration();
		written.load(new File(folder, "plugins/MilitaryDefence/config.yml"));
		assertEquals(TITLE, written.getString("Tittle"));
		assertEquals("Worldname", written.getString("Spec3.World"));
		assertEquals("Pitch", written.getString("Lobby.Pitch"));
		assertTrue(Files.readString(new File(folder, "plugins/MilitaryDefence/config.yml").toPath()).contains("Red2:"));
	}
}
