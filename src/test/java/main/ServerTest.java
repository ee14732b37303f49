package main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a fresh working folder, which loads the plugin through plugin.yml,
 * and drives it with console lines.
 */
abstract class ServerTest {
	static final String TITLE = "§f[§3MilitaryDefence§f] ";

	@TempDir
	File folder;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	CraftServer server;
	MilitaryDefence plugin;

	@BeforeEach
	void startServer() throws Exception {
		server = new CraftServer(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		plugin = (MilitaryDefence) server.load();
	}

	/** Runs the console lines and returns what they printed. */
	String console(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Runs the ticks and returns what they printed. */
	String ticks(int count) {
		printed.reset();
		for (int i = 0; i < count; i++) {
			server.tick();
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	CraftPlayer player(String name) {
		return server.getPlayer(name);
	}

	/** Admin sets the lobby at the spawn and Map1's points (red 10 64 0, blue 20 64 0, spectators 30 70 0), then reloads. */
	void points() {
		console("login Admin MilitaryDefence.set MilitaryDefence.reload", "say Admin /md setlobby", "move Admin 10 64 0",
				"say Admin /md setred1", "move Admin 20 64 0", "say Admin /md setblue1", "move Admin 30 70 0", "say Admin /md setspec1",
				"say Admin /md reload");
	}

	/** The points set, the players come online and join in turn, and the countdown runs out. */
	String round(String... names) {
		points();
		for (String name : names) {
			console("login " + name, "say " + name + " /md join");
		}
		return ticks(61 * 20);
	}

	static void shows(String printed, String... lines) {
		for (String line : lines) {
			assertTrue(printed.contains(line), () -> "missing: " + line + "\nin:\n" + printed);
		}
	}
}
