package nl.cytavio.plugincore;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file in the plugin's data folder, first copied from the resource of the same name in
 * the plugin jar. The file is resolved on use, since the plugin's folder is not known when the
 * Config is created.
 */
public class Config {
	
	private JavaPlugin plugin;
	private String fileName;
	private FileConfiguration config;
	
	public Config(JavaPlugin plugin, String fileName) {
		this.plugin = plugin;
		this.fileName = fileName;
	}
	
	public FileConfiguration get() {
		if (config == null) {
			reload();
		}
		return config;
	}
	
	public void reload() {
		saveDefault();
		config = YamlConfiguration.loadConfiguration(getFile());
	}
	
	public void save() {
		try {
			get().save(getFile());
		} catch (IOException e) {
			Logger.severe("Could not save " + fileName + ": " + e.getMessage());
		}
	}
	
	public void saveDefault() {
		if (!getFile().exists()) {
			plugin.saveResource(fileName, false);
		}
	}
	
	private File getFile() {
		return new File(plugin.getDataFolder(), fileName);
	}
	
}
