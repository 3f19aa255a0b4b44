// Stand-in for a NeoForge server: registries from a file, the mod, console commands.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    public static void main(String[] args) throws IOException {
        var server = new MinecraftServer(new RegistryAccess(), new RegistryAccess());
        // Unlike Minecraft's Main, which parses server options, this reads each line as a kind
        // word, a registry id, then entries and #tags.
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] words = line.trim().split("\\s+");
            if (words.length < 2) continue;
            var registry = new Registry<Object>(ResourceLocation.parse(words[1]));
            for (int i = 2; i < words.length; i++) {
                if (words[i].startsWith("#")) registry.tags().add(new TagKey<>(ResourceLocation.parse(words[i].substring(1))));
                else registry.entries().put(ResourceLocation.parse(words[i]), words[i]);
            }
            switch (words[0]) {
                case "static" -> {
                    BuiltInRegistries.REGISTRY.entries().put(registry.key().location(), registry);
                    server.registries().list().add(registry);
                }
                case "worldgen" -> server.registries().list().add(registry);
                case "reloadable" -> server.reloadableRegistries().list().add(registry);
            }
        }
        new krk.dumpall.Main(BusBuilder.builder().build(), new ModContainer());
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        var source = new CommandSourceStack(server, 4);
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                dispatcher.execute(in.nextLine(), source);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
