// Stand-in for Minecraft's command source, with a permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permissionLevel) {
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Prints to stdout; Minecraft messages the source.
     */
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
