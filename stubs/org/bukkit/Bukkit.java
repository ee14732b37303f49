// Stand-in for Bukkit's Bukkit: static calls answered by the one running server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server running) {
		// Unlike Bukkit, which refuses a second server, this stub replaces it.
		server = running;
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
