// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final String name;
	public final List<String> messages = new ArrayList<>();
	public int heldSlot;
	private final World world;
	private final PlayerInventory inventory;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		inventory = new PlayerInventory(name);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " < " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		// A fixed point, while Bukkit gives the player's own position.
		return new Location(0, 64, 0);
	}

	public World getWorld() {
		return world;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Only printed; Bukkit plays it to the player.
		world.show(name + " hears " + sound + " at " + location);
	}

	public <T extends Projectile> T launchProjectile(Class<T> type) {
		T projectile = world.spawn(getLocation(), type);
		projectile.setShooter(this);
		return projectile;
	}
}
