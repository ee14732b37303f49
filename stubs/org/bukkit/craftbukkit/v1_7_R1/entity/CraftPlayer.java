// Stand-in for CraftBukkit's CraftPlayer: an online player of the stand-in server and what it keeps.
package org.bukkit.craftbukkit.v1_7_R1.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds a player's state in public fields that callers may set directly.
 */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final Set<String> permissions;
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20;
	public int food = 20;
	public float exp;
	public final List<PotionEffect> effects = new ArrayList<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public int heldSlot;
	public Block target = new Block(Material.AIR);
	/** Names of the players that this player is hidden from. */
	public final Set<String> hiddenFrom = new TreeSet<>();

	public CraftPlayer(CraftServer server, String name, Set<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	/** The server-side player: here the player itself. */
	public CraftPlayer getHandle() {
		return this;
	}

	public double getHealth() {
		return health;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[to " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		server.print("[" + name + " teleported to " + to + "]");
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack held = inventory.slots[heldSlot];
		return held != null ? held : new ItemStack(Material.AIR);
	}

	/**
	 * Ignores both arguments and returns the preset target field, where Bukkit traces the player's
	 * line of sight.
	 */
	public Block getTargetBlock(Set<Byte> transparent, int maxDistance) {
		return target;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	/**
	 * Takes any value, unlike Bukkit, which throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int level) {
		food = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	/** A copy: changing it leaves the player's effects as they are. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.removeIf(effect -> effect.type() == type);
	}

	public boolean performCommand(String command) {
		server.print(name + " issued server command: /" + command);
		server.dispatch(this, command);
		return true;
	}

	public void hidePlayer(Player player) {
		((CraftPlayer) player).hiddenFrom.add(name);
	}

	public void showPlayer(Player player) {
		((CraftPlayer) player).hiddenFrom.remove(name);
	}
}
