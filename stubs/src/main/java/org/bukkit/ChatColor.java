// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

/**
 * Colours that read as the section sign and their code when put into a message.
 */
public enum ChatColor {
	
	DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
	
	public static String stripColor(String message) {
		return message.replaceAll("\u00A7.", "");
	}
	
}
