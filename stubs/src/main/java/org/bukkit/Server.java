// Stand-in for the game server and its console: loads the plug-in from plugin.yml, then reads one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	public final Map<String, Player> players = new HashMap<>();
	public final JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<?, ?> commands;
	public final List<String> console = new ArrayList<>();

	public Server() throws ReflectiveOperationException {
		// Each new Server replaces the static one, while Bukkit.setServer refuses a second server.
		Bukkit.server = this;
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		Player player = players.get(words[0]);
		CommandSender sender = words[0].equals("console") ? message -> {
			console.add(message);
			System.out.println("console < " + message);
		} : player;
		int spawned = world.entities.size();
		if (words.length == 2 && words[0].equals("join")) {
			players.put(words[1], player = new Player(words[1], world));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words.length == 2 && words[0].equals("tick")) {
			scheduler.tick(Long.parseLong(words[1]));
		} else if (player != null && words.length == 3 && words[1].equals("hold")) {
			player.heldSlot = Integer.parseInt(words[2]);
		} else if (player != null && words.length == 2 && words[1].equals("rightclick")) {
			List<ItemStack> items = player.getInventory().items;
			ItemStack hand = player.heldSlot < items.size() ? items.get(player.heldSlot) : null;
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, hand));
		} else if (sender != null && words.length > 1 && words[1].startsWith("/") && commands.containsKey(words[1].substring(1))) {
			String name = words[1].substring(1);
			// The result of onCommand is dropped here; Bukkit sends the command's usage from
			// plugin.yml when it is false.
			plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
		} else {
			System.out.println("Unknown action: " + line);
		}
		world.entities.subList(spawned, world.entities.size()).forEach(entity -> System.out.println("Spawned " + entity));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
