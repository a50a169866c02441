// Stand-in for the Minecraft server: its v1_8_R3 server class; the package names the version.
package org.bukkit.craftbukkit.v1_8_R3;

public class CraftServer extends org.bukkit.Server {
}
