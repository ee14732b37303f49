// Stand-in for Bukkit's Server: what the plugin asks of the one running server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Logger getLogger();

	/** The online player of that name, any case, or null. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	/** The world of that name, or null. */
	World getWorld(String name);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();
}
