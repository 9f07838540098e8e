// Stand-in for the Bukkit API's CommandSender, not the real one: only what Ping calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

}
