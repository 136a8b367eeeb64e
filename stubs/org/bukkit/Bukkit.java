// Stand-in for the Bukkit API: the static entry that hands on to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    /**
     * Exact name only; Bukkit also matches a prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static BanList getBanList(BanList.Type type) {
        return server.banList;
    }
}
