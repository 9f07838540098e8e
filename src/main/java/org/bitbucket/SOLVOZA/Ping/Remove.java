/*
 * Deletes one "ping-list" entry chosen by its 1-based ID, as numbered by ListMsg, after checking
 * the remove or wildcard permission; Core saves the configuration afterwards.
 */
package org.bitbucket.SOLVOZA.Ping;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Remove {

	public void remover(CommandSender sender, String str, FileConfiguration cfg){
		Player player = (Player) sender;
		if (player.hasPermission(new Permissions().All) || player.hasPermission(new Permissions().Remove)){
			// Text that is not an integer, including numbers too large for int such as
			// "99999999999", gets the same invalid-ID reply as an out-of-range number.
			if (isInt(str)){
			int sel = Integer.parseInt(str);
			List<String> motd = cfg.getStringList("ping-list");
			int size = motd.size();
				// IDs shown to players start at 1
				if (sel <= size && sel >= 1){
					// Converts to a 0-based index, so with three entries ID 2 removes index 1,
					// while IDs 0 and 4 are rejected above.
					sel -= 1;
					motd.get(sel);
					motd.remove(sel);
					cfg.set("ping-list", motd);
					player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "'" + str + "'" + " has been removed!");
				} else {
					player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "'" + str + "'" + " is not a valid MOTD ID!");
				}
			} else {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "'" + str + "'" + " is not a valid MOTD ID!");
			}
		} else {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You do not have permission to remove items from the MOTD list!");
		}
	}
	
	/**
	 * Reports whether parseInt accepts the string, so signed forms like "-1" pass here and are
	 * caught by the range check.
	 */
	public boolean isInt(String str){
		try {
			Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return false;
		}
		
		return true;
	}

}
