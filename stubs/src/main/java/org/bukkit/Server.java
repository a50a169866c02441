// Stand-in for the Minecraft server: the server itself, the same for every version; each version's
// org.bukkit.craftbukkit.vX.CraftServer names it. It mirrors a real server where the plugin
// depends on it: joins, typed commands, tab completion, command lists, world changes and ticks.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import net.minecraft.server.TabCompleteRequest;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public abstract class Server {

    private final String version = this.getClass().getPackage().getName().split("\\.")[3];
    private final List<String> commands = Arrays.asList("help", "list", "msg", "spawn", "tp", "give", "kill", "gamemode", "plugins", "pl", "version", "ver", "about");
    private final Map<String, CraftHumanEntity> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    /** The version's tab completion packet from the client; null from 1.13 on, where there is none. */
    private final Class<?> tabCompletePacket = this.versionClass("net.minecraft.server.%s.PacketPlayInTabComplete");

    /**
     * Starts the server of a version such as v1_12_R1.
     */
    public static Server start(String version) throws ReflectiveOperationException {
        Bukkit.server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getConstructor().newInstance();
        return Bukkit.server;
    }

    private Class<?> versionClass(String name) {
        try {
            return Class.forName(String.format(name, this.version));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Loads a plugin jar (or classes folder) as a server does: plugin.yml names its main class,
     * which is created and enabled, with plugins/NAME as its data folder.
     */
    public void loadPlugin(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init((String) description.get("name"), new File("plugins", (String) description.get("name")));
        this.pluginManager.addPlugin(plugin);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return this.scheduler;
    }

    public Collection<CraftHumanEntity> getOnlinePlayers() {
        return this.players.values();
    }

    public CraftHumanEntity getPlayer(String name) {
        return this.players.get(name);
    }

    /**
     * A player joins: the connection is set up, PlayerJoinEvent fires and, from 1.13, the command
     * list is sent.
     */
    public CraftHumanEntity join(String name, String world) throws ReflectiveOperationException {
        CraftHumanEntity player = (CraftHumanEntity) this.versionClass("org.bukkit.craftbukkit.%s.entity.CraftPlayer").getConstructor(String.class, String.class).newInstance(name, world);
        player.playerConnection.channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter()).addLast("packet_handler", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext context, Object msg) {
                Server.this.answerTabComplete(player, ((TabCompleteRequest) msg).a());
            }
        });
        this.players.put(name, player);
        this.pluginManager.callEvent(new PlayerJoinEvent(player));
        if (this.tabCompletePacket == null) player.updateCommands();
        return player;
    }

    /**
     * A player types a command (with its slash); unless a listener cancels it, the server runs it.
     */
    public void command(CraftHumanEntity player, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
        this.pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        String name = message.substring(1).split(" ")[0].toLowerCase();
        name = name.substring(name.indexOf(':') + 1);
        if (name.equals("plugins") || name.equals("pl")) {
            List<String> names = this.pluginManager.getPlugins().stream().map(JavaPlugin::getName).collect(Collectors.toList());
            player.sendMessage("Plugins (" + names.size() + "): " + String.join(", ", names));
        } else {
            player.sendMessage(this.commands.contains(name) ? "Ran /" + name + "." : "Unknown command.");
        }
    }

    /**
     * A player presses tab. Up to 1.12 the text goes as a packet into the player's connection; from
     * 1.13 the client completes a command name from its command list, and the server completes the
     * rest through TabCompleteEvent.
     */
    public void tabComplete(CraftHumanEntity player, String text) throws ReflectiveOperationException {
        if (this.tabCompletePacket != null) {
            player.playerConnection.channel.writeInbound(this.tabCompletePacket.getConstructor(String.class).newInstance(text));
        } else if (text.startsWith("/") && !text.contains(" ")) {
            player.receive("tab", commandsStartingWith(player.commands, text));
        } else {
            TabCompleteEvent event = new TabCompleteEvent(player, text, this.playerNames(text));
            this.pluginManager.callEvent(event);
            player.receive("tab", event.getCompletions());
        }
    }

    /**
     * The server's own answer to a tab completion packet: its commands for a command name, online
     * player names for anything else.
     */
    private void answerTabComplete(CraftHumanEntity player, String text) {
        if (text.startsWith("/") && !text.contains(" ")) {
            player.receive("tab", commandsStartingWith(this.commands, text));
        } else {
            player.receive("tab", this.playerNames(text));
        }
    }

    private static List<String> commandsStartingWith(List<String> commands, String text) {
        return commands.stream().filter(command -> command.startsWith(text.substring(1).toLowerCase())).map(command -> "/" + command).collect(Collectors.toList());
    }

    private List<String> playerNames(String text) {
        String word = text.substring(text.lastIndexOf(' ') + 1).toLowerCase();
        return this.players.keySet().stream().filter(name -> name.toLowerCase().startsWith(word)).collect(Collectors.toList());
    }

    public void changeWorld(CraftHumanEntity player, String world) {
        player.world = world;
        this.pluginManager.callEvent(new PlayerChangedWorldEvent(player));
    }

    /**
     * Sends the command list (1.13 and later): the client gets the server's commands that are still
     * in the event's collection afterwards.
     */
    public void sendCommands(CraftHumanEntity player) {
        if (this.tabCompletePacket != null) throw new UnsupportedOperationException("updateCommands() exists from 1.13 on");
        Collection<String> sent = new ArrayList<>(this.commands);
        this.pluginManager.callEvent(new PlayerCommandSendEvent(player, sent));
        player.commands = this.commands.stream().filter(sent::contains).collect(Collectors.toList());
        player.receive("commands", player.commands);
    }
}
