// Stand-in for Minecraft's command source: the server console.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer) {
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
