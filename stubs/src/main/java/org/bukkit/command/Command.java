// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

/**
 * A command that plugin.yml declares, run by its executor.
 */
public class Command {
	
	private CommandExecutor executor;
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
	
}
