/*
 * Keeps an in-memory map from lowercased alias to replacement command, built from the "aliases"
 * section of config.yml and kept in step with that file. onEnable registers the admin command and
 * the chat listener, then calls reloadPlugin, which rebuilds the map after config.reload().
 * addAlias and removeAlias change the map and the config together and save it right away.
 */
package nl.cytavio.aliasmanager;

import java.util.HashMap;
import java.util.Map;

import nl.cytavio.aliasmanager.commands.AliasmanagerCMD;
import nl.cytavio.plugincore.Logger;
import nl.cytavio.plugincore.WGBPlugin;

import org.bukkit.Bukkit;

public class AliasManager extends WGBPlugin {
	
	public AliasManager() {
		super("aliasmanager");
	}
	
	private Map<String, String> cmdReplace = new HashMap<String, String>();
	
	@Override
	public void onEnable() {
		Logger.setPluginName("AliasManager");
		Logger.setDebug(false);
		new AliasmanagerCMD(this).register();
		Bukkit.getPluginManager().registerEvents(new EventListener(this), this);
		reloadPlugin();
	}
	
	@Override
	public void reloadPlugin() {
		super.reloadPlugin();
		cmdReplace.clear();
		// The config must have an aliases section, and only its top-level keys are read.
		for (String original : config.get().getConfigurationSection("aliases").getKeys(false)) {
			// Read the value with the key as written in the config, before lowercasing it
			String replace = config.get().getString("aliases." + original);
			original = original.toLowerCase();
			// The key is lowercased and trimmed while the value keeps its case, so " Spawn: warp
			// hub" is stored as "spawn" mapped to "warp hub".
			cmdReplace.put(original.trim(), replace);
			Logger.debug("Replacing " + original + " with " + replace);
		}
	}
	
	public String getReplacement(String alias) {
		// The lookup ignores case but does not trim, so callers must pass trimmed text.
		return cmdReplace.get(alias.toLowerCase());
	}
	
	public void addAlias(String original, String alias) {
		cmdReplace.put(alias.toLowerCase(), original);
		// The config key keeps the alias's own case while the map key is lowercased, which is why
		// removeAlias matches config keys ignoring case.
		config.get().set("aliases." + alias, original);
		config.save();
	}
	
	public void removeAlias(String alias) {
		cmdReplace.remove(alias.toLowerCase());
		for (String key : config.get().getConfigurationSection("aliases").getKeys(false)) {
			// Every key equal to the alias ignoring case and surrounding spaces is cleared, so
			// variants such as "Spawn" and "spawn" are all removed.
			if (key.trim().equalsIgnoreCase(alias)) {
				config.get().set("aliases." + key, null);
			}
		}
		config.save();
	}
	
}
