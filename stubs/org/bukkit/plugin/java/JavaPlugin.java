// Stand-in for Bukkit's JavaPlugin: the server, the data folder and config.yml of a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** config.yml of the data folder, read once, when it exists, and kept. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile.exists()) {
					config.load(configFile);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
