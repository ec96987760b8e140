// Stand-in for the game server's plug-in API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	public final List<ItemStack> items = new ArrayList<>();
	private final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... added) {
		// Appends with no stacking or size limit, unlike Bukkit.
		items.addAll(Arrays.asList(added));
		System.out.println(owner + " gets " + Arrays.toString(added));
	}
}
