// Stand-in for the game server's plug-in API.
package org.bukkit;

public enum Material {
	BLAZE_POWDER, BLAZE_ROD, STICK, PAPER
}
