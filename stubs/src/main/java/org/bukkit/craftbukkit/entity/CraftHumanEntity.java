// Stand-in for the Minecraft server: an online player, shared by all versions. What its client
// receives is printed on a line naming the player and kept in received.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftHumanEntity implements Player {

    public final PlayerConnection playerConnection = new PlayerConnection(this);
    public final Set<String> permissions = new HashSet<>();
    public final List<String> received = new ArrayList<>();
    /** The command names the client got last (1.13 and later). */
    public List<String> commands = new ArrayList<>();
    public String world;
    private final String name;

    public CraftHumanEntity(String name, String world) {
        this.name = name;
        this.world = world;
    }

    /**
     * The server's entity behind this player; here the player is its own, holding the connection.
     */
    public CraftHumanEntity getHandle() {
        return this;
    }

    public void receive(String kind, Object content) {
        this.received.add(kind + ": " + content);
        System.out.println("[" + this.name + "] " + kind + ": " + content);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return this.permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        this.receive("message", message);
    }

    @Override
    public World getWorld() {
        return () -> this.world;
    }

    @Override
    public void updateCommands() {
        Bukkit.getServer().sendCommands(this);
    }
}
