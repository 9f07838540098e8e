/*
 * Stand-in for the Bukkit API's Server and for a Minecraft server, not the real ones: it loads the
 * plug-in by its plugin.yml, hands it the commands typed on standard input and fires server-list pings.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Sender> senders = new HashMap<>();
	private final String motd;
	private final PrintStream out;
	private final JavaPlugin plugin;

	public Server(File dir, String motd, PrintStream out) throws ReflectiveOperationException {
		this.motd = motd;
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(dir, "plugins/" + name));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put(command.toString().toLowerCase(), plugin);
		}
		pluginManager.addPlugin(name, plugin);
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Sender sender(String name){
		return senders.computeIfAbsent(name, n -> n.equals("console") ? new Sender(n) : new Person(n));
	}

	// "op NAME", "motd" or "NAME /COMMAND ARGS...", where NAME "console" is the console
	public void line(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words.length == 2 && words[0].equals("op")){
			((Person) sender(words[1])).op = true;
		} else if (words.length == 1 && words[0].equals("motd")){
			ServerListPingEvent event = new ServerListPingEvent(motd);
			pluginManager.callEvent(event);
			out.println("MOTD: " + event.getMotd());
		} else if (words.length > 1 && words[1].startsWith("/")){
			String label = words[1].substring(1);
			JavaPlugin target = commands.get(label.toLowerCase());
			if (target == null){
				sender(words[0]).sendMessage("Unknown command");
			} else {
				target.onCommand(sender(words[0]), new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	public void stop(){
		pluginManager.disablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), args.length > 0 ? args[0] : "A Minecraft Server", out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()){
			server.line(line);
		}
		server.stop();
	}

	public class Sender implements CommandSender {

		private final String name;

		Sender(String name){
			this.name = name;
		}

		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}

	}

	public class Person extends Sender implements Player {

		public boolean op;
		public final Set<String> permissions = new HashSet<>();

		Person(String name){
			super(name);
		}

		// Permissions default to operators
		public boolean hasPermission(Permission perm){
			// Only operator status or a name added by hand counts, unlike Bukkit, which also
			// honours a permission's own default, such as true for everyone or not-op, and grants
			// child permissions through a parent.
			return op || permissions.contains(perm.getName());
		}

	}

}
