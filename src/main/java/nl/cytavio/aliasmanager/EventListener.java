/*
 * Rewrites a player's command before it runs when the full command text matches a stored alias.
 */
package nl.cytavio.aliasmanager;

import nl.cytavio.plugincore.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EventListener implements Listener {
	
	private AliasManager plugin;
	
	public EventListener(AliasManager plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent e) {
		// The text after trimming is lowercased and loses its first character, the slash, and
		// arguments stay in the key, so "/Spawn now" matches only an alias "spawn now".
		String cmd = e.getMessage().toLowerCase().trim().substring(1);
		String replacement = plugin.getReplacement(cmd);
		Logger.debug("cmd=" + cmd + " replacement=" + replacement);
		if (replacement != null) {
			// The replacement is sent with the case it was stored in.
			e.setMessage("/" + replacement);
		}
	}
	
}
