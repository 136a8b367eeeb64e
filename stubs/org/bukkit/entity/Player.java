// Stand-in for the Bukkit API: a player on the stand-in server, who prints what it gets and each change made to it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.BanList;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final boolean op;
    private Location location;

    public Player(Server server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
    }

    private void print(String line) {
        server.out.println("[" + name + "] " + line);
    }

    public void sendMessage(String message) {
        print(message);
    }

    /**
     * Answers op for any permission name; Bukkit checks the named permission against the player's
     * grants and its default.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public void kickPlayer(String message) {
        print("kicked: " + message);
        server.players.remove(name.toLowerCase());
    }

    public boolean isBanned() {
        return Bukkit.getBanList(BanList.Type.NAME).isBanned(name);
    }

    /**
     * Always SURVIVAL here; Bukkit returns the player's current mode.
     */
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public void setAllowFlight(boolean flight) {
        print("allow flight: " + flight);
    }

    public void teleport(Location location) {
        this.location = location;
        print("teleported to " + location);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return server.world;
    }

    public void hidePlayer(Player player) {
        print("no longer sees " + player.name);
    }

    public void showPlayer(Player player) {
        print("sees " + player.name + " again");
    }
}
