package me.solrelia.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class mainTest {
	private Server server;

	@Before
	public void load() throws Exception {
		server = new Server();
	}

	private Player run(String name, String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		return server.players.get(name);
	}

	@Test
	public void enablesAndDisablesThroughItsLogger() throws Exception {
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
		Logger.getLogger("").addHandler(handler);
		new Server().plugin.onDisable();
		Logger.getLogger("").removeHandler(handler);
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
}
