/*
 * Sends the player a numbered list of every "ping-list" entry with the ";;" markers removed, if
 * they hold the list or wildcard permission.
 */
package org.bitbucket.SOLVOZA.Ping;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ListMsg {

	public void list(CommandSender sender, FileConfiguration cfg){
		Player player = (Player) sender;
		if (player.hasPermission(new Permissions().All) || player.hasPermission(new Permissions().List)){
			List<String> motd = cfg.getStringList("ping-list");
			int size = motd.size();
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "MOTDs:");
			for (int i = 0; i < size; i++){
				// Numbers start at 1 to match the IDs Remove accepts, so the first stored entry is
				// shown as [1].
				int a = i + 1;
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + a + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + motd.get(i).replaceAll(";;", ""));
			}
		} else {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You do not have permission to list Ping's MOTDs!");
		}
	}

}
