// Stand-in for the Bukkit API's PluginManager, not the real one: what Ping and the stand-in server call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {

	private record Handler(Plugin plugin, Listener listener, Method method, EventPriority priority){}

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, Permission> permissions = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void addPlugin(String name, Plugin plugin){
		plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin){
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin){
		plugin.onDisable();
		handlers.removeIf(handler -> handler.plugin() == plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin){
		for (Method method : listener.getClass().getMethods()){
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1){
				handlers.add(new Handler(plugin, listener, method, annotation.priority()));
			}
		}
	}

	// Hands the event to every handler that takes it, lowest priority first
	public void callEvent(Object event) throws ReflectiveOperationException {
		List<Handler> sorted = new ArrayList<>(handlers);
		sorted.sort(Comparator.comparing(Handler::priority));
		for (Handler handler : sorted){
			if (handler.method().getParameterTypes()[0].isInstance(event)){
				// A handler that throws ends the loop and reaches the caller wrapped in
				// InvocationTargetException, unlike Bukkit, which logs the error and goes on to
				// the next handler.
				handler.method().invoke(handler.listener(), event);
			}
		}
	}

	public void addPermission(Permission perm){
		if (permissions.putIfAbsent(perm.getName(), perm) != null){
			throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
		}
	}

	public void removePermission(Permission perm){
		permissions.remove(perm.getName());
	}

}
