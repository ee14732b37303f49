// Stand-in for Bukkit's Arrow: an arrow knows who shot it.
package org.bukkit.entity;

public interface Arrow extends Entity {
	Entity getShooter();
}
