/*
 * Starts the plug-in. On enable it writes the default config.yml if none exists yet, binds one
 * instance of each command class to the plugin.yml command named by its getName, and registers the
 * ban-login and staff listeners. The two public string lists belong to the single plug-in object,
 * so any code holding that object shares them.
 */
package me.dortanor.simplestaff;

import java.util.ArrayList;

import me.dortanor.simplestaff.commands.Ban;
import me.dortanor.simplestaff.commands.Kick;
import me.dortanor.simplestaff.commands.SSCommand;
import me.dortanor.simplestaff.commands.StaffChat;
import me.dortanor.simplestaff.commands.StaffMode;
import me.dortanor.simplestaff.commands.Teleport;
import me.dortanor.simplestaff.commands.Unban;
import me.dortanor.simplestaff.commands.Vanish;
import me.dortanor.simplestaff.commands.Version;
import me.dortanor.simplestaff.events.BanJoinListener;
import me.dortanor.simplestaff.events.StaffListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public ArrayList<String> staff = new ArrayList<String>();
    public ArrayList<String> staffmode = new ArrayList<String>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        SSCommand[] commands = {new Ban(), new Kick(), new StaffChat(), new StaffMode(), new Teleport(), new Unban(), new Vanish(), new Version()};
        for (SSCommand command : commands) {
            // getCommand gives null for a name that plugin.yml does not declare, so every getName
            // must match a declared command or enabling stops with a NullPointerException.
            getCommand(command.getName()).setExecutor(command);
        }
        getServer().getPluginManager().registerEvents(new BanJoinListener(), this);
        getServer().getPluginManager().registerEvents(new StaffListener(), this);
    }
}
