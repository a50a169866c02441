// Stand-in for the Minecraft server: its console. Started with a version and a plugin jar, it loads
// the plugin and reads lines from standard input that play the players' part.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;

public final class Console {

    public static void main(String[] args) throws Exception {
        Server server = Server.start(args[0]);
        server.loadPlugin(new File(args[1]));
        System.out.println("Server " + args[0] + " started. Lines: join NAME [WORLD], perm NAME NODE, cmd NAME /TEXT, tab NAME TEXT, world NAME WORLD, tick N");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "join":
                        server.join(words[1], words.length > 2 ? words[2] : "world");
                        break;
                    case "perm":
                        server.getPlayer(words[1]).permissions.add(words[2]);
                        break;
                    case "cmd":
                        server.command(server.getPlayer(words[1]), words[2]);
                        break;
                    case "tab":
                        server.tabComplete(server.getPlayer(words[1]), words[2]);
                        break;
                    case "world":
                        server.changeWorld(server.getPlayer(words[1]), words[2]);
                        break;
                    case "tick":
                        server.getScheduler().tick(Long.parseLong(words[1]));
                        break;
                    default:
                        System.out.println("Unknown line: " + line);
                }
            } catch (Exception e) {
                System.out.println("Could not run '" + line + "': " + e);
            }
        }
    }
}
