// Stand-in for the Minecraft server: its v1_9_R1 server class; the package names the version.
package org.bukkit.craftbukkit.v1_9_R1;

public class CraftServer extends org.bukkit.Server {
}
