// Stand-in for the game server's plug-in API.
package org.bukkit;

public enum Effect {
	LAVA_POP, FLAME, SNOWBALL_BREAK, SNOW_SHOVEL, CRIT, HAPPY_VILLAGER
}
