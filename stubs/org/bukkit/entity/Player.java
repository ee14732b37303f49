// Stand-in for Bukkit's Player: the members that the plugin calls on a player.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Declares only the Player methods the plugin calls; Bukkit's interface has many more.
 */
public interface Player extends Entity, CommandSender {
	boolean hasPermission(String permission);

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	Block getTargetBlock(Set<Byte> transparent, int maxDistance);

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void setFoodLevel(int level);

	void setExp(float exp);

	Collection<PotionEffect> getActivePotionEffects();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean performCommand(String command);

	void hidePlayer(Player player);

	void showPlayer(Player player);
}
