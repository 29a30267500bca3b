/*
 * Base plugin class that owns a Config for config.yml and routes the standard JavaPlugin config
 * methods through it, so getConfig, reloadConfig, saveConfig and saveDefaultConfig all use the
 * object that subclasses use. It also holds the permission prefix given by the subclass and checks
 * sub-permissions against it.
 */
package nl.cytavio.plugincore;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class WGBPlugin extends JavaPlugin {
	
	protected Config config = new Config(this, "config.yml");
	protected String permissionPrefix = "";
	
	public WGBPlugin(String permissionPrefix) {
		this.permissionPrefix = permissionPrefix;
	}
	
	public boolean hasPermission(CommandSender sender, String perm) {
		// With prefix "aliasmanager" and perm "add", this passes for operators or holders of
		// aliasmanager.*, aliasmanager.admin or aliasmanager.add.
		if (sender.isOp() || sender.hasPermission(permissionPrefix + ".*") || sender.hasPermission(permissionPrefix + ".admin") 
				|| sender.hasPermission(permissionPrefix + "." + perm)) {
			return true;
		}
		return false;
	}
	
	public String getPermissionPrefix() {
		return permissionPrefix;
	}
	
	/**
	 * Subclasses override this and call super first, so the config is reloaded before they read
	 * it.
	 */
	public void reloadPlugin() {
		config.reload();
	}
	
	/*
	 * Methods for easy config management
	 */
	
	public FileConfiguration getConfig() {
		return config.get();
	}
	
	public void reloadConfig() {
		config.reload();
	}
	
	public void saveConfig() {
		config.save();
	}
	
	public void saveDefaultConfig() {
		config.saveDefault();
	}
	
}
