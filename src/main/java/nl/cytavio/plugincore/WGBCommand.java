/*
 * Base for plugin commands: register binds this executor to the command of the given name, and
 * each invocation passes only the sender and arguments to the subclass's executeCommand.
 */
package nl.cytavio.plugincore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class WGBCommand implements CommandExecutor {
	
	protected WGBPlugin plugin;
	protected String cmdName;
	
	public WGBCommand(WGBPlugin plugin, String cmdName) {
		this.plugin = plugin;
		this.cmdName = cmdName;
	}
	
	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		executeCommand(sender, args);
		return false;
	}
	
	public abstract void executeCommand(CommandSender sender, String[] args);
	
	public void register() {
		// getCommand only finds commands declared in plugin.yml, so cmdName must be declared there
		// before register is called.
		plugin.getCommand(cmdName).setExecutor(this);
	}
	
	public JavaPlugin getPlugin() {
		return plugin;
	}
	
	public String getCmdName() {
		return cmdName;
	}
	
}
