// Stand-in for the Bukkit API's JavaPlugin, not the real one: what Ping and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	// Called by the server that loads the plug-in
	public final void init(Server server, File dataFolder){
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer(){
		return server;
	}

	public FileConfiguration getConfig(){
		if (config == null){
			// A missing file loads the bundled config as values, and read or YAML errors are
			// thrown; Bukkit instead starts empty with the bundled file as defaults and logs load
			// errors rather than throwing.
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : bundledConfig(); InputStream defaults = bundledConfig()){
				config = new FileConfiguration(in, defaults);
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void reloadConfig(){
		config = null;
		getConfig();
	}

	public void saveConfig(){
		try {
			getConfig().save(configFile);
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig(){
		if (!configFile.exists()){
			configFile.getParentFile().mkdirs();
			try (InputStream in = bundledConfig()){
				Files.copy(in, configFile.toPath());
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	private InputStream bundledConfig(){
		return getClass().getResourceAsStream("/config.yml");
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}

}
