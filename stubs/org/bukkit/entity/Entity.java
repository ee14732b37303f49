// Stand-in for Bukkit's Entity: what can be hit or hit others.
package org.bukkit.entity;

public interface Entity {
}
