// Stand-in for the Bukkit API's EventPriority, not the real one: handlers run lowest first.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit also has LOWEST, LOW, HIGH and MONITOR; handlers are sorted in this order.
	 */
	NORMAL, HIGHEST
}
