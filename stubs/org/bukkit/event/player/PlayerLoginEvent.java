// Stand-in for the Bukkit API: a player logs in; a listener may refuse the login with a message.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

    public enum Result { ALLOWED, KICK_BANNED }

    private final Player player;
    private Result result = Result.ALLOWED;
    private String message;

    public PlayerLoginEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return message;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
