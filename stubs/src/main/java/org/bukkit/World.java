// Stand-in for the Minecraft server: a world, known by its name.
package org.bukkit;

public interface World {

    String getName();
}
