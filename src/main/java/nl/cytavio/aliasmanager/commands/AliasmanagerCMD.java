/*
 * Handles /aliasmanager, showing credits with no arguments and otherwise dispatching on the first
 * argument, ignoring case, to help, reload or rl, add, or remove. Reload, add and remove first
 * check the plugin's hasPermission with the sub-command name as the suffix. Add and remove join
 * the remaining arguments with single spaces before parsing them. Changes go through AliasManager,
 * which updates the live map and the saved config together.
 */
package nl.cytavio.aliasmanager.commands;

import nl.cytavio.aliasmanager.AliasManager;
import nl.cytavio.plugincore.WGBCommand;
import nl.cytavio.plugincore.WGBPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class AliasmanagerCMD extends WGBCommand {
	
	public AliasmanagerCMD(WGBPlugin plugin) {
		super(plugin, "aliasmanager");
	}

	@Override
	public void executeCommand(CommandSender sender, String[] args) {
		if (args.length == 0) {
			sender.sendMessage(ChatColor.GOLD + "AliasManager made by " + ChatColor.DARK_RED + "SampleDev" 
			+ ChatColor.GOLD + ". For help, type /aliasmanager help");
			return;
		}
		
		if (args[0].equalsIgnoreCase("help")) {
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GOLD + "AliasManager help");
			sender.sendMessage(ChatColor.RED + "/aliasmanager" + ChatColor.GOLD + " - Plugin credits");
			sender.sendMessage(ChatColor.RED + "/aliasmanager help" + ChatColor.GOLD + " - Show AliasManager help");
			sender.sendMessage(ChatColor.RED + "/aliasmanager reload" + ChatColor.GOLD + " - Reload AliasManager");
			sender.sendMessage(ChatColor.RED + "/aliasmanager add '[alias]' '[command]'" + ChatColor.GOLD + " - Add an alias");
			sender.sendMessage(ChatColor.RED + "/aliasmanager remove [alias]" + ChatColor.GOLD + " - Remove an alias");
			return;
		} else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
			if (!plugin.hasPermission(sender, "reload")) {
				sender.sendMessage(ChatColor.RED + "You do not have permissions to do this!");
				return;
			}
			plugin.reloadPlugin();
			sender.sendMessage(ChatColor.GREEN + "Reloaded AliasManager!");
		} else if (args[0].equalsIgnoreCase("add")) {
			if (!plugin.hasPermission(sender, "add")) {
				sender.sendMessage(ChatColor.RED + "You do not have permissions to do this!");
				return;
			}
			
			// At least two words must follow add, though the quoted form parsed below decides
			// whether the input is accepted.
			if (args.length < 3) {
				sender.sendMessage(ChatColor.RED + "Usage: /aliasmanager add '[alias]' '[command]'");
				return;
			}
			
			// Bukkit has split the input on spaces, so the words are joined back to recover the
			// quoted text.
			String allArgs = "";
			for (int i = 1; i < args.length; i++) {
				allArgs += args[i] + " ";
			}
			allArgs = allArgs.trim();
			
			String alias;
			String original;
			
			try {
				// For "'spawn' 'warp hub'" the split gives ["", "spawn", " ", "warp hub"], so
				// index 1 is the alias and index 3 the command. Input with fewer than two quoted
				// parts throws on the index and ends in the usage message, and any text after the
				// fourth quote is ignored.
				String[] parts = allArgs.split("'");
				alias = parts[1].trim();
				original = parts[3].trim();
			} catch (Exception e) {
				sender.sendMessage(ChatColor.RED + "Usage: /aliasmanager add '[alias]' '[command]'");
				return;
			}
			
			((AliasManager)plugin).addAlias(original, alias);
			sender.sendMessage(ChatColor.GREEN + "Added alias '" + ChatColor.RED + alias + ChatColor.GREEN + "' for '" + ChatColor.RED + original + ChatColor.GREEN + "'!");
		} else if (args[0].equalsIgnoreCase("remove")) {
			if (!plugin.hasPermission(sender, "remove")) {
				sender.sendMessage(ChatColor.RED + "You do not have permissions to do this!");
				return;
			}
			
			if (args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Usage: /aliasmanager remove [alias]");
				return;
			}
			
			// Unlike add, remove takes the alias without quotes, as every word after remove.
			String alias = "";
			for (int i = 1; i < args.length; i++) {
				alias += args[i] + " ";
			}
			alias = alias.trim();
			
			// A null result means the alias is unknown, so nothing is removed and the config is
			// not saved.
			String repl = ((AliasManager)plugin).getReplacement(alias);
			if (repl == null) {
				sender.sendMessage(ChatColor.RED + "Could not find alias '" + ChatColor.GREEN + alias + ChatColor.RED + "'!");
				return;
			}
			
			((AliasManager)plugin).removeAlias(alias);
			sender.sendMessage(ChatColor.GREEN + "Removed alias '" + ChatColor.RED + alias + ChatColor.GREEN + "' for the command '" 
			+ ChatColor.RED + repl + ChatColor.GREEN + "'!");
		} else {
			sender.sendMessage(ChatColor.RED + "Invalid arguments! Type /aliasmanager help for help.");
		}
	}
	
}
