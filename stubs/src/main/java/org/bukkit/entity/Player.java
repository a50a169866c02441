// Stand-in for the Minecraft server: an online player.
package org.bukkit.entity;

import org.bukkit.World;

public interface Player extends HumanEntity {

    World getWorld();

    /**
     * Sends the command list to the client again; before 1.13 this throws
     * UnsupportedOperationException, as the method is missing there.
     */
    void updateCommands();
}
