// Stand-in for the Minecraft server: the loaded plugins and the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<Listener, List<Method>> listeners = new LinkedHashMap<>();

    public void addPlugin(JavaPlugin plugin) {
        this.plugins.add(plugin);
    }

    public List<JavaPlugin> getPlugins() {
        return this.plugins;
    }

    public JavaPlugin getPlugin(String name) {
        return this.plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        List<Method> handlers = new ArrayList<>();
        // Finds public methods only and ignores the plugin; Bukkit also registers non-public
        // @EventHandler methods the listener class declares.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(method);
        }
        // Registering a listener again replaces its entry; Bukkit adds it again, so its handlers
        // run twice.
        this.listeners.put(listener, handlers);
    }

    public void unregister(Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Passes the event to every handler that takes its type. A handler's exception is printed, as a
     * server logs it, and the other handlers still run.
     */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, List<Method>> listener : new ArrayList<>(this.listeners.entrySet())) {
            for (Method method : listener.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener.getKey(), event);
                } catch (InvocationTargetException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
