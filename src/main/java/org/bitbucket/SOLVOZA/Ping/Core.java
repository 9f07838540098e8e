/*
 * Plugin entry point that registers itself as listener and command handler, keeps the MOTD list in
 * the plugin configuration under "ping-list", and puts a random entry into each server-list ping.
 * Player commands are routed by argument count to Menu, ListMsg, Remove and Add, which read or
 * change the shared configuration object, and Core calls saveConfig after add and remove. Console
 * senders are refused before any helper runs, because each helper casts the sender to Player.
 */
package org.bitbucket.SOLVOZA.Ping;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{
	
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Core plugin;

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPing(ServerListPingEvent e){
		// Runs only when "enabled" is true, and an empty list leaves the server's MOTD untouched.
		if (getConfig().getBoolean("enabled") == true){
			List<String> pings = getConfig().getStringList("ping-list");
			if (pings.isEmpty()){
				return;
			}
			// Replace the bundled default entry with the server's own MOTD
			if(pings.get(0).replaceAll(";;", "").equalsIgnoreCase("&aThe Default &eMOTD for &b&oPing&r&4!") && pings.size() == 1){
				String motd = e.getMotd();
				List<String> motdNew = new ArrayList<String>();
					motdNew.add(motd);
				// The replacement is held only in memory here and reaches disk when a later add or
				// remove calls saveConfig; this ping still shows the server's own MOTD.
				getConfig().set("ping-list", motdNew);
			} else {
				int pingSize = pings.size();
				Random ranGen = new Random();
				// nextInt returns 0 to size-1, so a list of 3 yields index 0, 1 or 2; the empty
				// check above avoids nextInt(0).
				int index = ranGen.nextInt(pingSize);
				String motd = pings.get(index).replaceAll(";;", "");
					// Turns '&' codes such as "&a" into the section-sign colour codes the client
					// renders.
					motd = ChatColor.translateAlternateColorCodes('&', motd);
				e.setMotd(motd);
			}
		}
	}
	
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		saveDefaultConfig();
		pm.addPermission(new Permissions().All);
		pm.addPermission(new Permissions().Add);
		pm.addPermission(new Permissions().Remove);
		pm.addPermission(new Permissions().Reload);
		pm.addPermission(new Permissions().List);
	}
	
	/**
	 * Removing the permissions lets the re-enable done by the reload command register them again.
	 */
	public void onDisable(){
		PluginManager pm = getServer().getPluginManager();
		pm.removePermission(new Permissions().All);
		pm.removePermission(new Permissions().Add);
		pm.removePermission(new Permissions().Remove);
		pm.removePermission(new Permissions().Reload);
		pm.removePermission(new Permissions().List);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (commandLabel.equalsIgnoreCase("ping")){
			if (sender instanceof Player){
				Player player = (Player) sender;
				if (args.length == 0){
					new Menu().mainMenu(sender);
				} else if (args.length == 1){
					if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")){
						if (player.hasPermission(new Permissions().All) || player.hasPermission(new Permissions().Reload)){
							Plugin ping = Bukkit.getPluginManager().getPlugin("Ping");
							// Rereads the file from disk before the disable/enable cycle, so hand
							// edits take effect.
							reloadConfig();
							getConfig().options().copyDefaults(true);
							Bukkit.getPluginManager().disablePlugin(ping);
							Bukkit.getPluginManager().enablePlugin(ping);
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "Ping reloaded!");
						} else {
							player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You do not have permission to reload Ping!");
						}
					} else if (args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("l")){
						FileConfiguration cfg = getConfig();
						new ListMsg().list(sender, cfg);
					} else {
						new Menu().mainMenu(sender);
					}
				} else if (args.length == 2){
					// With exactly one word after add, as in "/ping add Hi", Add still receives
					// the whole array and skips index 0.
					if (args[0].equalsIgnoreCase("r") || args[0].equalsIgnoreCase("remove")){
						FileConfiguration cfg = getConfig();
						String str = args[1];
						new Remove().remover(sender, str, cfg);
						saveConfig();
					} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("add")){
						FileConfiguration cfg = getConfig();
						new Add().adder(sender, args, cfg);
						saveConfig();
					} else {
						new Menu().mainMenu(sender);
					}
				} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("add")){
					FileConfiguration cfg = getConfig();
					new Add().adder(sender, args, cfg);
					saveConfig();
				} else {
					new Menu().mainMenu(sender);
				}
			} else {
				sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Ping" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "You must be a player to Ping!");
			}
		}
		return true;
	}

}
