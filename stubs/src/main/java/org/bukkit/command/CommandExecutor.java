// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

/**
 * Runs a command for a plugin.
 */
public interface CommandExecutor {
	
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	
}
