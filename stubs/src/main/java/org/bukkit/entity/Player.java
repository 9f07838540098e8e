// Stand-in for the Bukkit API's Player, not the real one: only what Ping calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public interface Player extends CommandSender {

	boolean hasPermission(Permission perm);

}
