// Stand-in for the game server's plug-in API.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_WINGS, FIREWORK_BLAST
}
