// Stand-in for the Bukkit API: the stand-in server's one world, which prints each effect played in it.
package org.bukkit;

import java.io.PrintStream;

public class World {

    private final PrintStream out;

    World(PrintStream out) {
        this.out = out;
    }

    public void playEffect(Location location, Effect effect, int data) {
        out.println("effect " + effect + " at " + location);
    }
}
