// Stand-in for Bukkit's EntityDamageByEntityEvent: damage dealt by another entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity entity, Entity damager, double damage) {
		super(entity, damage);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
