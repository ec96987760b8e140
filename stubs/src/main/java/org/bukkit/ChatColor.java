// Stand-in for the game server's plug-in API.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7'), RED('c'), GREEN('a'), AQUA('b'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
