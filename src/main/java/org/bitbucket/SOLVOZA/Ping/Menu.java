/*
 * Shows the /ping usage lines to a player holding any of the five Ping permissions and a denial
 * otherwise; Core calls it for bare or unrecognised commands.
 */
package org.bitbucket.SOLVOZA.Ping;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Menu {

	public void mainMenu(CommandSender sender){
		Player player = (Player) sender;
		if (player.hasPermission(new Permissions().Add) || player.hasPermission(new Permissions().All) || player.hasPermission(new Permissions().Remove) || player.hasPermission(new Permissions().List) || player.hasPermission(new Permissions().Reload)){
			// The embedded \n characters split the text into separate chat lines.
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "]\n" + ChatColor.GRAY + "/ping Reload\n" + "/ping List\n" + "/ping Add <Message>\n" + "/ping Remove <Id>");
		} else {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You do not have permission to Ping!");
		}
	}
	
}
