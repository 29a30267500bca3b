// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

/**
 * Someone who runs commands: a player or the console.
 */
public interface CommandSender {
	
	void sendMessage(String message);
	
	boolean isOp();
	
	boolean hasPermission(String permission);
	
}
