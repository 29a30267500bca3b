// Stand-in for the Bukkit API, written for this project.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads a configuration from a YAML file.
 */
public class YamlConfiguration extends FileConfiguration {
	
	private YamlConfiguration(Map<String, Object> values) {
		super(values);
	}
	
	/**
	 * Throws on a missing file in this stub; Bukkit returns an empty configuration instead.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<String, Object> values = new Yaml().load(reader);
			return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
}
