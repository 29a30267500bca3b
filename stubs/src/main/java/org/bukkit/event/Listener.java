// Stand-in for the Bukkit API, written for this project.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events.
 */
public interface Listener {}
