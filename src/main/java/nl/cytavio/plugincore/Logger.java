/*
 * Static logging helper that puts a bracketed plugin name before every message and writes info,
 * warning and severe messages to the server logger. Debug messages are broadcast to the server
 * chat instead, and only while the debug flag is on. setPluginName should be called first, or the
 * brackets are empty.
 */
package nl.cytavio.plugincore;

import org.bukkit.Bukkit;

public class Logger {
	
	private Logger() {}
	
	private static String pluginName = "";
	private static boolean debug = false;
	
	public static void setPluginName(String pluginName) {
		Logger.pluginName = pluginName;
	}
	
	public static void setDebug(boolean debug) {
		Logger.debug = debug;
		if (debug) {
			Logger.info("Enabling Debugging");
		}
	}
	
	public static void info(Object obj) {
		Bukkit.getLogger().info("[" + pluginName + "] " + obj.toString());
	}
	
	public static void warn(Object obj) {
		Bukkit.getLogger().warning("[" + pluginName + "] " + obj.toString());
	}
	
	public static void severe(Object obj) {
		Bukkit.getLogger().severe("[" + pluginName + "] " + obj.toString());
	}
	
	public static void debug(Object obj) {
		if (debug) {
			// Debug output reaches every online player, not only the console.
			Bukkit.broadcastMessage("[" + pluginName + " DEBUG] " + obj.toString());
		}
	}
	
}
