// Stand-in for Bukkit's CommandSender: whoever runs a command and gets the answers.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
