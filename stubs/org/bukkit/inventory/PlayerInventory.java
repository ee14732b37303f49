// Stand-in for Bukkit's PlayerInventory: 36 slots and four armour pieces.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory implements Inventory {
	/** Helmet, chestplate, leggings, boots. */
	public final ItemStack[] armour = new ItemStack[4];
	public final ItemStack[] slots = new ItemStack[36];

	public void clear() {
		Arrays.fill(slots, null);
	}

	public void setItem(int slot, ItemStack item) {
		// Stores the given stack itself, unlike CraftBukkit, which keeps a copy.
		slots[slot] = item;
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}
}
