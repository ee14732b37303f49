// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
	/** Each @EventHandler method of the listener gets the events that its parameter type takes. */
	void registerEvents(Listener listener, JavaPlugin plugin);

	/** Runs onDisable, then drops the plugin's listeners and tasks. */
	void disablePlugin(JavaPlugin plugin);

	void enablePlugin(JavaPlugin plugin);
}
