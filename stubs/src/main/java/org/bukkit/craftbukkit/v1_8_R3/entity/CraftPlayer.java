// Stand-in for the Minecraft server: its v1_8_R3 player class.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;

public class CraftPlayer extends CraftHumanEntity {

    public CraftPlayer(String name, String world) {
        super(name, world);
    }
}
