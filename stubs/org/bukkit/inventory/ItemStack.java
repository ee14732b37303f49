// Stand-in for Bukkit's ItemStack: a type, an amount and the meta; toString shows all three.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + " x" + amount + " " + meta;
	}
}
