/*
 * Checks how the plugin's listeners treat chat, commands, damage, clicks, breaking, dropping and
 * quitting while a round runs. Through ServerTest.round, three names put Alice and Carl in red and
 * Bob in blue, and 61 seconds of ticks start the round. Output is captured per console call, so
 * each test prepares its state first and asserts on the step that matters.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.block.Sign;
import org.junit.jupiter.api.Test;

/** What the plugin does with the server's events during a round (Alice red, Bob blue, Carl red). */
class EventTest extends ServerTest {
	@Test
	void teamChatStaysInTheGroupUnlessItStartsWithAt() {
		round("Alice", "Bob", "Carl");
		console("login Sam MilitaryDefence.spectator", "say Sam /md spectator");
		// Red chat reaches red members and spectators as a formatted line and is cancelled for the
		// server, so no <Alice> line is printed.
		String red = console("say Alice hi");
		shows(red, "[to Carl] §f[§cAlice§f] hi", "[to Sam] §f[§cAlice§f] hi");
		assertFalse(red.contains("[to Bob]") || red.contains("<Alice>"));
		// A spectator's chat goes only to spectators. The check on printed covers the whole of
		// this last call.
		shows(console("say Sam psst"), "[to Sam] §7§oSpectator §f[§aSam§f] psst");
		assertFalse(printed.toString().contains("[to Alice]"));
		// A message starting with @ is printed to everyone, uncancelled, with its @ signs dropped.
		assertEquals("<Bob> hi all\n", console("say Bob @hi @all"));
	}

	@Test
	void roundPlayersMayOnlyUseMdSpawnAndItems() {
		round("Alice", "Bob");
		// Allowed commands match whole lines in any case: /SPAWN passes but "/spawn home" does
		// not. Admin is outside the round and is not limited.
		shows(console("say Alice /md", "say Alice /SPAWN", "say Alice /items", "say Admin /help"), "Alice issued server command: /md",
				"Alice issued server command: /SPAWN", "Alice issued server command: /items", "Admin issued server command: /help");
		String blocked = console("say Alice /spawn home", "say Alice /help");
		assertFalse(blocked.contains("issued"));
		shows(blocked, "[to Alice] " + TITLE + "Du kannst hier keine Befehle benutzen!", "[to Alice] " + TITLE + "Oder benutze das §bLeave-Item§f!");
	}

	@Test
	void lethalHitIsTakenOverOnlyWhileTheRoundRuns() {
		console("login Alice", "login Bob", "say Alice /md join", "say Bob /md join");
		// Before the round starts, death is left to the server, and redLives stays at 10.
		shows(console("damage Bob 40", "damage Alice 40"), "Bob died", "Alice died");
		assertEquals(10, plugin.redLives);
		round("Alice", "Bob");
		console("hit Bob Alice 12");
		assertEquals(8, player("Bob").health);
		// Bob is at 8 after the first hit, so this second hit would kill him. Instead it is
		// cancelled, and he is sent to blue's point with a kill message.
		String taken = console("hit Bob Alice 12");
		assertFalse(taken.contains("died"));
		shows(taken, "[Bob teleported to world 20.0 64.0 0.0]", "[to Alice] " + TITLE + "§bBob §fwurde getötet!");
	}

	@Test
	void blueRespawnsWithItsKitUntilTheGoldBlockIsReached() {
		round("Alice", "Bob");
		// The inventory is emptied so that the sword found after the respawn can only come from
		// the kit.
		player("Bob").inventory.clear();
		console("hit Bob Alice 40");
		assertTrue(player("Bob").inventory.slots[0].toString().contains("§l§bSchwert"));
		assertEquals(List.of("Bob"), plugin.blue);
		// Once red has reached the gold block, Bob's next death makes him a spectator and the
		// attackers win.
		console("look Alice gold", "click Alice");
		shows(console("hit Bob Alice 40"), "[to Bob] " + TITLE + "Du bist nun ein Spectator!", "[Bob teleported to world 30.0 70.0 0.0]",
				"[to Alice] " + TITLE + "§bBob §fwurde getötet!", "Die Angreifer haben gewonnen!!!");
	}

	@Test
	void redSharesTenLives() {
		round("Alice", "Bob", "Carl");
		// Each red death uses one of ten shared lives and sends the player back to red's point.
		// After nine deaths one life is left, so Carl's death moves him to the spectators.
		for (int life = 9; life > 0; life--) {
			shows(console("damage Alice 40"), "Ihr habt noch §e" + life + " §fLeben", "[Alice teleported to world 10.0 64.0 0.0]");
		}
		assertTrue(player("Alice").inventory.slots[0].toString().contains("§l§cSchwert"));
		shows(console("damage Carl 40"), "[Carl teleported to world 30.0 70.0 0.0]");
		assertEquals(List.of("Alice"), plugin.red);
		assertEquals(List.of("Carl"), plugin.spec);
	}

	@Test
	void friendlyFireIsCancelledByHandAndByArrow() {
		round("Alice", "Bob", "Carl");
		// Alice hitting and shooting her teammate Carl, and spectator Sam hitting Bob, all leave
		// the victim at 20. Only the hits across teams below do damage.
		console("login Sam MilitaryDefence.spectator", "say Sam /md spectator", "hit Carl Alice 5", "shoot Carl Alice 5", "hit Bob Sam 5",
				"shoot Sam Bob 5");
		assertEquals(20, player("Carl").health);
		assertEquals(20, player("Bob").health);
		console("hit Bob Alice 5", "shoot Alice Bob 5");
		assertEquals(15, player("Bob").health);
		assertEquals(15, player("Alice").health);
	}

	@Test
	void roundPlayersNeitherDropNorBreak() {
		round("Alice", "Bob");
		// In a round, break and drop are cancelled, so the server prints nothing and slot 0 keeps
		// its item.
		String none = console("look Alice gold", "break Alice", "drop Alice");
		assertEquals("", none);
		assertTrue(player("Alice").inventory.slots[0] != null);
		shows(console("look Admin gold", "break Admin"), "Admin broke GOLD_BLOCK");
	}

	@Test
	void goldBlockGivesRedTheOpKitOnceAndHeals() {
		round("Alice", "Bob", "Carl");
		console("damage Carl 5", "look Alice gold");
		// Alice's click wins the block for red. Each side gets its own message, and Carl receives
		// the OP kit even though he is not at the block.
		shows(console("click Alice"), "[to Bob] " + TITLE + "Die Gegner haben den Goldblock erreicht!",
				"[to Carl] " + TITLE + "Dein Team hat den Goldblock erreicht!");
		assertTrue(player("Carl").inventory.slots[0].toString().contains("§l§6OP-Schwert"));
		player("Carl").inventory.clear();
		// With the kit cleared, a second red click only heals, so the OP kit is given out only
		// once.
		shows(console("look Carl gold", "click Carl"), "[to Carl] " + TITLE + "Du wurdest geheilt");
		assertEquals(null, player("Carl").inventory.slots[0]);
		assertEquals(20, player("Carl").health);
		// A blue click heals and gives speed.
		shows(console("damage Bob 5", "look Bob gold", "click Bob"), "[to Bob] " + TITLE + "Du wurdest geheilt!");
		assertEquals(20, player("Bob").health);
		assertEquals("SPEED", player("Bob").effects.get(0).type().name());
		console("damage Alice 40");
		assertTrue(player("Alice").inventory.slots[0].toString().contains("§l§6OP-Schwert"));
	}

	@Test
	void compassTakesASpectatorToTheFirstRedPlayer() {
		round("Alice", "Bob");
		console("login Sam MilitaryDefence.spectator", "say Sam /md spectator", "move Alice 7 65 8");
		// The compass click takes Sam to Alice's current position.
		shows(console("click Sam"), "[Sam teleported to world 7.0 65.0 8.0]");
	}

	@Test
	void leaveItemLeavesTheTeam() {
		round("Alice", "Bob", "Carl");
		// Slot 8 holds the leave item, and a right-click with it leaves the team.
		shows(console("hold Carl 8", "click Carl"), "[to Carl] " + TITLE + "Du hast das Team verlassen",
				"[to Bob] " + TITLE + "§cCarl §fhat das Team verlassen!");
		assertEquals(List.of("Alice"), plugin.red);
	}

	@Test
	void joinSignJoinsAndShowsTheRound() {
		points();
		// look writes [Military] on the sign's first line, and the click makes Alice issue /md
		// join.
		shows(console("login Alice", "look Alice sign [Military]", "click Alice"), "Alice issued server command: /md join",
				"[to Alice] " + TITLE + "Du bist nun in der Lobby");
		assertEquals(List.of("Alice"), plugin.red);
		ticks(1);
		// One tick later the plugin has rewritten the sign. After ten more ticks its third line is
		// blank.
		Sign sign = (Sign) player("Alice").target.getState();
		assertEquals("[[Military], , Click to Join!, Voting ...]", List.of(sign.getLines()).toString());
		ticks(10);
		assertEquals("", ((Sign) player("Alice").target.getState()).getLine(2));
	}

	@Test
	void quitLeavesTheTeam() {
		round("Alice", "Bob", "Carl");
		shows(console("quit Carl"), "[to Alice] " + TITLE + "§cCarl §fhat das Team verlassen!", "Carl left the game");
		assertEquals(List.of("Alice"), plugin.red);
	}

	@Test
	void emptyTeamLosesAndTheWinnersAreRewarded() {
		round("Alice", "Bob");
		// When blue is empty, red wins: each winner issues a command that adds 50, and joining
		// opens again. That reopening is what lets the second round below start.
		shows(console("say Bob /md leave"), "[to Alice] §f[§3MilitaryDefence§f] Die Angreifer haben gewonnen!!!",
				"Alice issued server command: /minecoinsystem add Alice 50");
		assertTrue(plugin.red.isEmpty() && plugin.open);
		round("Alice", "Bob");
		shows(console("say Alice /md leave"), "[to Bob] §f[§3MilitaryDefence§f] Die Verteidiger haben gewonnen!!!",
				"Bob issued server command: /minecoinsystem add Bob 50");
		assertTrue(plugin.blue.isEmpty() && plugin.open);
	}
}
