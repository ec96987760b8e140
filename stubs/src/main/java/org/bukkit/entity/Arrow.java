// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

public class Arrow extends Projectile {
}
