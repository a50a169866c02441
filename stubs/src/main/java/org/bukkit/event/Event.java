// Stand-in for the Minecraft server: the base of all events.
package org.bukkit.event;

public abstract class Event {
}
