/*
 * Drives the plugin's /md subcommands through console lines and checks the text sent back: the
 * refusal to the console, unknown words, the name line, a help list filtered by permission,
 * joining on someone else's behalf, kicking by rank and clearing. Each test builds its state with
 * login, say and round, and asserts only on the output of the last console call.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** /md, help, joining another player, kick and clear, and the answers to the console and unknown words. */
class CommandTest extends ServerTest {
	@Test
	void consoleAndUnknownWordsAreAnswered() {
		// The console sender gets the not-a-player line before any subcommand is looked at.
		shows(console("md help"), "[to CONSOLE] " + TITLE + "Du bist kein Spieler!");
		shows(console("login Alice", "say Alice /md fly", "say Alice /fly"), "[to Alice] " + TITLE + "Command nicht gefunden!",
				"[to Alice] Unknown command");
	}

	@Test
	void mdShowsNameAndAuthor() {
		shows(console("login Alice", "say Alice /md"), "[to Alice] " + TITLE + "Military Defence v1.0 by exampledev",
				"[to Alice] " + TITLE + "Für §3E§fxample§3N§fetwork");
	}

	@Test
	void helpListsAdminLinesOnlyToTheirHolders() {
		String plain = console("login Alice", "say Alice /md help");
		shows(plain, TITLE + "/md join", TITLE + "/md vote");
		// These are checked as substrings, so the plain "/md join" line shown above must not carry
		// " <player>".
		for (String admin : List.of("/md join <player>", "/md setlobby", "/md clear", "/md reload", "/md start", "/md spectator", "/md kick")) {
			assertFalse(plain.contains(admin), admin);
		}
		// Holding set, other and a single kick rank is enough here for the join-other, set-point
		// and kick lines.
		shows(console("login Bob MilitaryDefence.set MilitaryDefence.other MilitaryDefence.kick.VIP", "say Bob /md help"),
				TITLE + "/md join <player>", TITLE + "/md setblue3", TITLE + "/md setspec1", TITLE + "/md kick");
	}

	@Test
	void joinForAnotherPlayer() {
		console("login Alice MilitaryDefence.other", "login Bob", "login Carl");
		shows(console("say Carl /md join Bob"), "[to Carl] " + TITLE + "Du hast dazu keine Rechte!");
		shows(console("say Alice /md join Dora"), "[to Alice] " + TITLE + "Spieler nicht online");
		shows(console("say Alice /md join Bob"), "[to Bob] " + TITLE + "Du bist nun in der Lobby");
		// The target joins, not the sender, and as the first to join he lands in red.
		assertEquals(List.of("Bob"), plugin.red);
		shows(console("say Alice /md join Bob"), "[to Alice] " + TITLE + "Er ist bereits im Team");
	}

	@Test
	void kickTakesAPlayerOutOfTheRound() {
		round("Alice", "Bob", "Carl");
		// The kicked player is sent through /spawn, which shows as a command that Carl issued.
		shows(console("login Kim MilitaryDefence.kick.Staff", "say Kim /md kick Carl"), "[to Carl] " + TITLE + "Du wurdest von Kim gekickt",
				"[to Kim] " + TITLE + "Du hast Carl gekickt", "Carl issued server command: /spawn");
		// Carl was in red as the third to join, so only Alice is left there.
		assertEquals(List.of("Alice"), plugin.red);
		shows(console("say Kim /md kick Carl", "say Kim /md kick Olga"), "[to Kim] " + TITLE + "Dieser Spieler ist in keinen Team!",
				"[to Kim] Spieler nicht online");
	}

	@Test
	void kickRefusesTargetsOfTheKickersRank() {
		round("Alice", "Bob");
		String refused = TITLE + "Du kannst diesen Spieler nicht kicken";
		// Each login under Alice's name puts a fresh player with fewer ranks in the old one's
		// place, so every kicker below holds a rank that Alice still holds.
		console("login Alice MilitaryDefence.kick.VIP MilitaryDefence.kick.YT MilitaryDefence.kick.Staff");
		shows(console("login Vic MilitaryDefence.kick.VIP", "say Vic /md kick Alice"), "[to Vic] " + refused);
		console("login Alice MilitaryDefence.kick.YT MilitaryDefence.kick.Staff");
		shows(console("login Yan MilitaryDefence.kick.YT", "say Yan /md kick Alice"), "[to Yan] " + refused);
		console("login Alice MilitaryDefence.kick.Staff");
		shows(console("login Sue MilitaryDefence.kick.Staff", "say Sue /md kick Alice"), "[to Sue] " + refused);
		// red holds names, so Alice's new logins leave her entry in place, and none of the refused
		// kicks removed it.
		assertEquals(List.of("Alice"), plugin.red);
	}

	@Test
	void clearEndsTheRound() {
		round("Alice", "Bob");
		// Clear sends Alice through /spawn and Bob through /items, then reopens joining with the
		// countdown back at 60.
		shows(console("login Admin MilitaryDefence.clear", "say Admin /md clear"), "[to Admin] Cleared!",
				"Alice issued server command: /spawn", "Bob issued server command: /items");
		assertTrue(plugin.red.isEmpty() && plugin.blue.isEmpty() && plugin.open);
		assertEquals(60, plugin.countdown);
	}
}
