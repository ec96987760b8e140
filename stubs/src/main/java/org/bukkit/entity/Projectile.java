// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile {
	public Location location;
	public Player shooter;

	/**
	 * Bukkit takes any ProjectileSource here.
	 */
	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location + (shooter == null ? "" : " shot by " + shooter.name);
	}
}
