// Stand-in for the Bukkit API, written for this project.
package org.bukkit.event.player;

/**
 * Fired with a player's chat command, slash included, before the server runs it.
 */
public class PlayerCommandPreprocessEvent {
	
	private String message;
	
	public PlayerCommandPreprocessEvent(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
}
