/*
 * Drives the plugin by feeding a Server the one-line actions its console reads, such as "join
 * Alex", "Alex /mattack list", "Alex rightclick" and "tick 9". It then checks the chat lines kept
 * per player or for the console, the inventory items, and the projectiles in the shared world. A
 * new Server is built before each test, and building it enables the plugin named in plugin.yml, so
 * each test starts with no players, no entities and scheduler time zero.
 */
package me.solrelia.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.junit.Before;
import org.junit.Test;

public class mainTest {
	private Server server;

	@Before
	public void load() throws Exception {
		server = new Server();
	}

	/**
	 * Runs the lines in order, then looks the name up among joined players; callers pass null when
	 * they only want the side effects, and that lookup then gives null.
	 */
	private Player run(String name, String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		return server.players.get(name);
	}

	/**
	 * Lists, in spawn order and space-separated, the class names of projectiles this player shot,
	 * e.g. "Snowball Fireball" for the magic wand, or "" if none; it clears every entity, other
	 * players' too, so the next call sees only new spawns.
	 */
	private String cast(Player player) {
		String cast = "";
		for (Projectile projectile : server.world.entities) {
			if (projectile.shooter == player) {
				cast += " " + projectile.getClass().getSimpleName();
			}
		}
		server.world.entities.clear();
		return cast.trim();
	}

	@Test
	public void enablesAndDisablesThroughItsLogger() throws Exception {
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
		Logger.getLogger("").addHandler(handler);
		new Server().plugin.onDisable();
		Logger.getLogger("").removeHandler(handler);
		// StreamHandler buffers what it writes, so without this flush the stream may still be
		// empty when read.
		handler.flush();
		assertTrue(logged.toString().contains("[MagicAttack] has been enabled!"));
		assertTrue(logged.toString().contains("[MagicAttack] has been disabled!"));
	}

	@Test
	public void mattackAloneShowsTheHelpPage() throws Exception {
		List<String> messages = run("Steve", "join Steve", "Steve /mattack").messages;
		assertEquals(ChatColor.GOLD + "" + ChatColor.BOLD + "#-------- Magic Attack Help Page --------#", messages.get(messages.size() - 3));
		assertTrue(messages.get(messages.size() - 1).startsWith(ChatColor.RED + "/mattack givewand <Wand Name> "));
	}

	@Test
	public void givewandGivesOnlyKnownWands() throws Exception {
		Player steve = run("Steve", "join Steve", "Steve /mattack givewand fire", "Steve /mattack givewand water");
		assertEquals(ChatColor.GREEN + "You have a Fire Wand!", steve.messages.get(steve.messages.size() - 1));
		assertEquals("[BLAZE_POWDER §cFire Wand [§7It is dangerous to play with fire!]]", steve.getInventory().items.toString());
	}

	@Test
	public void consoleIsToldThatOnlyPlayersCanUseMattack() throws Exception {
		run(null, "console /mattack givewand fire");
		assertEquals(Arrays.asList(ChatColor.RED + "Only players can use this command."), server.console);
	}

	@Test
	public void joiningPlayerIsGreetedOnce() throws Exception {
		assertEquals(Arrays.asList(ChatColor.GOLD + "[MagicAttack] " + ChatColor.GRAY + "Server used Magic Attack"), run("Alex", "join Alex").messages);
	}

	@Test
	public void listNamesCommandsThatGiveTheWands() throws Exception {
		Player alex = run("Alex", "join Alex", "Alex /mattack list");
		// Messages 2 to 5 are the four wand lines of the list output, with message 0 the join
		// greeting; each is cut from its "/mattack givewand " command up to, but not including,
		// its last character and run as Alex.
		for (String line : alex.messages.subList(2, 6).toArray(new String[4])) {
			run(null, "Alex " + line.substring(line.indexOf("/mattack givewand "), line.length() - 1));
		}
		assertEquals(4, alex.getInventory().items.size());
	}

	@Test
	public void eachWandCastsItsProjectilesSilently() throws Exception {
		String[] wands = {"fire", "ice", "arrow", "magic"};
		String[] casts = {"Fireball", "Snowball", "Arrow", "Snowball Fireball"};
		for (int i = 0; i < wands.length; i++) {
			Player player = run("P" + i, "join P" + i, "P" + i + " /mattack givewand " + wands[i]);
			int messages = player.messages.size();
			run(null, "P" + i + " rightclick");
			assertEquals(casts[i], cast(player));
			assertEquals(messages, player.messages.size());
		}
	}

	@Test
	public void wandIsRefusedUntilItsCooldownHasPassed() throws Exception {
		Player alex = run("Alex", "join Alex", "Alex /mattack givewand arrow", "Alex rightclick");
		cast(alex);
		int messages = alex.messages.size();
		// Both clicks are refused, one before any tick and one after 9, which gives the two new
		// messages; after one more tick, 10 in all since the first cast, the arrow flies.
		run(null, "Alex rightclick", "tick 9", "Alex rightclick");
		assertEquals(ChatColor.GOLD + "MagicAttack >>" + ChatColor.RED + "You can not use the time runs out!", alex.messages.get(messages));
		assertEquals(messages + 2, alex.messages.size());
		assertEquals("", cast(alex));
		run(null, "tick 1", "Alex rightclick");
		assertEquals("Arrow", cast(alex));
	}

	@Test
	public void rightClickWithAnEmptyHandDoesNothing() throws Exception {
		assertEquals(1, run("Alex", "join Alex", "Alex rightclick").messages.size());
		assertEquals(0, server.world.entities.size());
	}
}
