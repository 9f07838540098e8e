/*
 * Appends a player-supplied message to the "ping-list" string list in the given configuration
 * after checking the add or wildcard permission, then echoes the stored text; writing to disk is
 * left to the caller.
 */
package org.bitbucket.SOLVOZA.Ping;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Add {
	
	public void adder(CommandSender sender, String[] args, FileConfiguration cfg){
		Player player = (Player) sender;
		if (player.hasPermission(new Permissions().All) || player.hasPermission(new Permissions().Add)){
			if (args.length > 1){
				List<String> motd = cfg.getStringList("ping-list");
				String msg = "";
				// Joins every argument after the subcommand with single spaces and leaves a
				// trailing space, so args {"add","Hello","&aWorld"} gives "Hello &aWorld ".
				for (int i = 1; i < args.length; i++){
					msg += args[i] + " ";
				}
				// Strips any markers the player typed, so the wrapped entry holds exactly one
				// pair.
				msg = msg.replaceAll(";;", "");
				msg = msg.replaceAll(" ;;", "");
				// Stored entries are wrapped in ";;" markers, stripped again when read
				msg = ";;" + msg + ";;";
				motd.add(msg);
				cfg.set("ping-list", motd);
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "'" + msg.replaceAll(";;", "") + "'" + " has been added to the list of MOTDs!");
			} else {
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "That message is too short!");
			}
		} else {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You do not have permission to add items from the MOTD list!");
		}
	}

}
