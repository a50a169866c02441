// Stand-in for the Minecraft server: unregisters listeners.
package org.bukkit.event;

import org.bukkit.Bukkit;

public final class HandlerList {

    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregister(listener);
    }
}
