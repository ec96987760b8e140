// Stand-in for the game server's plug-in API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private double x, y, z;

	/**
	 * Unlike Bukkit's Location, this one holds no world.
	 */
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(Vector vector) {
		x += vector.x;
		y += vector.y;
		z += vector.z;
		return this;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
