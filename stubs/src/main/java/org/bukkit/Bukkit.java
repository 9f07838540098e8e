// Stand-in for the Bukkit API's Bukkit, not the real one: only what Ping calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/**
	 * Each new Server replaces it; Bukkit refuses to set a second one.
	 */
	static Server server;

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}

}
