// Stand-in for the Bukkit API: the server's ban list of names, case-insensitive.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BanList {

    public enum Type { NAME }

    private final Set<String> banned = new HashSet<String>();

    /**
     * Reason, expiry and source are ignored; Bukkit keeps them.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        banned.add(target.toLowerCase());
    }

    public void pardon(String target) {
        banned.remove(target.toLowerCase());
    }

    public boolean isBanned(String target) {
        return banned.contains(target.toLowerCase());
    }
}
