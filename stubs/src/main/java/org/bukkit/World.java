// Stand-in for the game server's plug-in API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Projectile;

public class World {
	public final List<Projectile> entities = new ArrayList<>();

	public <T extends Projectile> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getConstructor().newInstance();
			entity.location = location;
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void show(String what) {
		System.out.println(what);
	}

	public Particles spigot() {
		return new Particles();
	}

	public class Particles {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int count, int radius) {
			// Only printed; Spigot sends these particles to players in range.
			show(count + " " + effect + " at " + location);
		}
	}
}
