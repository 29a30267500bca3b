// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

/**
 * Static access to the running server.
 */
public final class Bukkit {
	
	private static StandInServer server;
	
	private Bukkit() {}
	
	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
	
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
	
}
