// Stand-in for a Bukkit server, the host that loads the plug-in: it enables the plug-in from plugin.yml as Bukkit does,
// then takes typed lines: "join NAME [op]", "NAME /COMMAND ARGS...", "console /COMMAND ARGS..." and "NAME TEXT".
// Everything players and the console get is printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the server software implements; this is a class that also
 * loads the plug-in and reads typed lines.
 */
public class Server {

    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final PrintStream out;
    public final World world;
    final BanList banList = new BanList();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };
    private int joins;

    public Server(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        world = new World(out);
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(this, yml, new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            server.handle(line);
        }
    }

    public void handle(String line) {
        if (line.trim().isEmpty()) {
            return;
        }
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("join")) {
                join(words[1], words.length > 2 && words[2].equals("op"));
                return;
            }
            Player player = Bukkit.getPlayer(words[0]);
            CommandSender sender = words[0].equals("console") ? console : player;
            String rest = line.trim().substring(words[0].length()).trim();
            if (sender == null) {
                out.println(words[0] + " is not online.");
            } else if (rest.startsWith("/")) {
                PluginCommand command = plugin.getCommand(words[1].substring(1));
                if (command == null) {
                    sender.sendMessage("Unknown command.");
                } else {
                    command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                }
            } else if (player != null && !rest.isEmpty()) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    broadcastMessage("<" + player.getName() + "> " + rest);
                }
            }
        } catch (Exception e) {
            out.println("Exception in '" + line + "': " + e);
        }
    }

    private void join(String name, boolean op) throws Exception {
        Player player = new Player(this, name, op, new Location(16 * ++joins, 64, 0));
        PlayerLoginEvent event = new PlayerLoginEvent(player);
        pluginManager.callEvent(event);
        if (event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            out.println("[" + name + "] kicked: " + event.getKickMessage());
        } else {
            players.put(name.toLowerCase(), player);
            out.println(name + " joined the game");
        }
    }

    /**
     * Sends only to online players; Bukkit's broadcastMessage also shows the line on the console.
     */
    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
