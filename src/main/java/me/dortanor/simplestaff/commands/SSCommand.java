/*
 * Base for the plug-in's commands. Each subclass passes its name, description and usage, Main
 * binds it by getName, and onCommand hands the sender and arguments to run. onCommand always
 * returns true, so Bukkit never prints the plugin.yml usage text.
 */
package me.dortanor.simplestaff.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class SSCommand implements CommandExecutor {

    private String name;
    private String description;
    private String usage;

    public SSCommand(String name, String description, String usage) {
        this.name = name;
        this.description = description;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public abstract void run(CommandSender sender, String[] args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        run(sender, args);
        return true;
    }
}
