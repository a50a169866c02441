// Stand-in for the Minecraft server: its v1_10_R1 player class.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;

public class CraftPlayer extends CraftHumanEntity {

    public CraftPlayer(String name, String world) {
        super(name, world);
    }
}
