// Stand-in for the Bukkit API, written for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.command.Command;

/**
 * Base of a plugin, handed its data folder and declared commands by the server.
 */
public abstract class JavaPlugin {
	
	private File dataFolder;
	private Map<String, Command> commands;
	
	public void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}
	
	public void onEnable() {}
	
	public Command getCommand(String name) {
		return commands.get(name);
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (file.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + name, e);
		}
	}
	
}
