// Stand-in for Minecraft's server: its registries.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public record MinecraftServer(RegistryAccess registries, RegistryAccess reloadableRegistries) {}
