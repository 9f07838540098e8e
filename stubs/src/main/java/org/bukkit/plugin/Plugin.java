// Stand-in for the Bukkit API's Plugin, not the real one: what Ping and the stand-in server call.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();

}
