/*
 * Follows a round from joining through voting and the countdown to the start, then leaving and
 * watching. Players join with console lines, and time advances in ticks of 20 per second, so 61*20
 * ticks run a full countdown. Assertions read both the captured output and the plugin's public
 * fields, such as red, blue, votes, map, open and countdown.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

/** Joining, voting, the countdown and start, leaving and watching. */
class RoundTest extends ServerTest {
	@Test
	void joinPutsPlayersIntoTheLobby() {
		points();
		// Joining teleports the player to the saved lobby at spawn and lists the vote lines.
		shows(console("login Alice", "say Alice /md join"), "[Alice teleported to world 0.0 64.0 0.0]",
				"[to Alice] " + TITLE + "Du bist nun in der Lobby", "[to Alice] " + TITLE + "3. Map3-----------§9/md vote 3");
		assertEquals("FLOWER_POT_ITEM x1 '§a§lLeave' {}", player("Alice").inventory.slots[8].toString());
		shows(console("say Alice /md join"), "[to Alice] " + TITLE + "Du bist bereits in einen Team!");
	}

	@Test
	void teamsFillRedFirstUpToSixAndSix() {
		// Joins alternate red and blue, starting with red, up to six each. The thirteenth is
		// refused and not teleported, and once the countdown has run out, joins meet the
		// full-arena line.
		for (int i = 1; i <= 13; i++) {
			console("login P" + i, "say P" + i + " /md join");
		}
		assertEquals(List.of("P1", "P3", "P5", "P7", "P9", "P11"), plugin.red);
		assertEquals(List.of("P2", "P4", "P6", "P8", "P10", "P12"), plugin.blue);
		shows(printed.toString(), "[to P13] " + TITLE + "Die Teams sind voll");
		assertFalse(printed.toString().contains("[P13 teleported"));
		ticks(61 * 20);
		shows(console("login Late", "say Late /md join"), "[to Late] " + TITLE + "Die Arena ist schon voll!");
	}

	@Test
	void oneVoteEachFromTeamMembersWhileJoiningIsOpen() {
		// Only team members may vote, once each and only before the start. A bare vote shows the
		// usage.
		console("login Alice", "login Bob", "login Carl", "say Alice /md join", "say Bob /md join");
		shows(console("say Alice /md vote"), "[to Alice] " + TITLE + "Gebe §3/vote 1|2|3 §fein");
		shows(console("say Carl /md vote 1"), "[to Carl] " + TITLE + "Du bist in keinem Team");
		shows(console("say Alice /md vote 2"), "[to Alice] " + TITLE + "Du hast gevoted!");
		shows(console("say Alice /md vote 3"), "[to Alice] " + TITLE + "Du hast schon gevoted!");
		assertEquals(1, plugin.votes2);
		assertEquals(0, plugin.votes3);
		ticks(61 * 20);
		shows(console("say Bob /md vote 1"), "[to Bob] " + TITLE + "Es findet kein Voting statt");
		assertEquals(0, plugin.votes1);
	}

	/**
	 * Clears any earlier round, lets Alice and Bob vote, runs the countdown out and returns the
	 * chosen map.
	 */
	String mapFor(String voteOfAlice, String voteOfBob) {
		console("login Admin MilitaryDefence.clear", "say Admin /md clear", "login Alice", "login Bob", "say Alice /md join",
				"say Bob /md join", "say Alice /md vote " + voteOfAlice, "say Bob /md vote " + voteOfBob);
		ticks(61 * 20);
		return plugin.map;
	}

	@Test
	void mapWithMostVotesWinsTiesGoToTheLowerMap() {
		// A 1 to 2 tie gives Map1, a 2 to 3 tie gives Map2, and two votes for 3 give Map3.
		assertEquals("Map1", mapFor("1", "2"));
		assertEquals("Map2", mapFor("2", "3"));
		assertEquals("Map3", mapFor("3", "3"));
	}

	@Test
	void countdownCountsAndStartsTheRound() {
		points();
		console("login Alice", "login Bob", "say Alice /md join", "say Bob /md join");
		// The first second announces 60 and the 61st second announces 0 and starts the round. In
		// between, 30 is announced but 45 and 11 are not.
		shows(ticks(20), "[to Alice] " + TITLE + "Das Spiel beginnt in 60 Sekunden!", "[to Bob] " + TITLE + "Das Spiel beginnt in 60 Sekunden!");
		String middle = ticks(49 * 20);
		shows(middle, "beginnt in 30 Sekunden!");
		assertFalse(middle.contains("beginnt in 45") || middle.contains("beginnt in 11"));
		assertTrue(plugin.open);
		shows(ticks(11 * 20), "beginnt in 10 Sekunden!", "[to Bob] " + TITLE + "Das Spiel beginnt in 0 Sekunden!",
				"[to Alice] " + TITLE + "Ihr spielt die Map: §3Map1", "[Alice teleported to world 10.0 64.0 0.0]",
				"[Bob teleported to world 20.0 64.0 0.0]");
		assertFalse(plugin.open);
		assertEquals(GameMode.ADVENTURE, player("Bob").gameMode);
		assertTrue(player("Alice").inventory.slots[0].toString().contains("§l§cSchwert"));
		assertTrue(player("Bob").inventory.armour[0].toString().contains("§l§bHelm"));
		// After the start, twenty more seconds print nothing.
		assertEquals("", ticks(20 * 20));
	}

	@Test
	void startCutsOnlyARunningCountdown() {
		// Alice holds the start right. /md start needs two team players and a running countdown,
		// and it cuts that countdown so that 5 to 1 are shown and the game begins in the sixth
		// second.
		console("login Alice MilitaryDefence.start", "login Bob", "say Alice /md join");
		shows(console("say Bob /md start"), "[to Bob] " + TITLE + "Dazu hast du nicht die Rechte!");
		shows(console("say Bob /md join", "say Alice /md start"), "[to Alice] " + TITLE + "Es sind nicht genug Spieler da");
		ticks(20);
		console("say Alice /md start");
		shows(ticks(5 * 20), "beginnt in 5 Sekunden!", "beginnt in 1 Sekunden!");
		assertTrue(plugin.open);
		shows(ticks(20), "[to Alice] " + TITLE + "Das Spiel beginnt!");
		shows(console("say Alice /md start"), "[to Alice] " + TITLE + "Es ist kein Spiel in der Vorbereitung!");
	}

	@Test
	void leaveTellsTheOthers() {
		round("Alice", "Bob", "Carl");
		// Leaving tells both teams, strips the armour and sends the player through /items.
		shows(console("say Carl /md leave"), "[to Carl] " + TITLE + "Du hast das Team verlassen",
				"[to Alice] " + TITLE + "§cCarl §fhat das Team verlassen!", "[to Bob] " + TITLE + "§cCarl §fhat das Team verlassen!",
				"Carl issued server command: /items");
		assertEquals(List.of("Alice"), plugin.red);
		assertEquals(null, player("Carl").inventory.armour[0]);
		shows(console("say Carl /md leave"), "[to Carl] " + TITLE + "Du bist in keinen Team!");
	}

	@Test
	void leavingTheWaitingLobbyWinsNothingAndKeepsOneCountdown() {
		console("login Alice", "login Bob", "login Carl", "say Alice /md join", "say Bob /md join");
		ticks(20);
		// Leaving before the start declares no winner.
		assertFalse(console("say Bob /md leave").contains("gewonnen"));
		assertEquals(List.of("Alice"), plugin.red);
		console("say Carl /md join");
		ticks(40 * 20);
		assertTrue(plugin.open);
		// 41 seconds after the countdown began it stands at 60 minus 41, so Carl's rejoin did not
		// start a second one. Once the lobby is empty it goes back to 60.
		assertEquals(19, plugin.countdown);
		console("say Alice /md leave", "say Carl /md leave");
		assertEquals(60, plugin.countdown);
	}

	@Test
	void spectatorWatchesARunningRound() {
		console("login Sam MilitaryDefence.spectator", "login Tom");
		// Watching needs the spectator right and a running round. A spectator is put in creative
		// mode at the spectator point, hidden from both players and given a compass.
		shows(console("say Tom /md spectator"), "[to Tom] " + TITLE + "Du hast dazu keine Rechte!");
		shows(console("say Sam /md spectator"), "[to Sam] " + TITLE + "Es ist kein Spiel am Laufen!");
		round("Alice", "Bob");
		shows(console("say Sam /md spectator"), "[Sam teleported to world 30.0 70.0 0.0]", "[to Sam] " + TITLE + "Du bist nun ein Spectator!",
				"[to Alice] " + TITLE + "Sam §fist nun §aSpectator§f!");
		assertEquals(List.of("Sam"), plugin.spec);
		assertEquals(GameMode.CREATIVE, player("Sam").gameMode);
		assertEquals("[Alice, Bob]", player("Sam").hiddenFrom.toString());
		assertTrue(player("Sam").inventory.slots[0].toString().startsWith("COMPASS"));
		shows(console("say Sam /md spectator"), "[to Sam] " + TITLE + "Du bist bereits in einen Team oder Spectator!");
	}
}
