// Stand-in for Bukkit's Material, with the ids of Minecraft 1.7.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit's enum holds every block and item, while this one holds only these.
	 */
	AIR(0), GOLD_BLOCK(41), SIGN_POST(63), WALL_SIGN(68), BOW(261), ARROW(262), IRON_SWORD(267), DIAMOND_SWORD(276),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306),
	IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), SIGN(323), COMPASS(345), FLOWER_POT_ITEM(390), PUMPKIN_PIE(400);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
