/*
 * Registers an operator-only "dumpall" command that writes the registry and tag listings via
 * Dump.run.
 */
package krk.dumpall;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class CommandDumpall {
    public static void register(final CommandDispatcher<CommandSourceStack> dispatcher) {
        // Needs permission level 2; the executor returns 1 even when files fail to write, because
        // Dump only logs write errors.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("dumpall")
            .requires((source) -> source.hasPermission(2))
            .executes((ctx) -> {
                Dump.run(ctx.getSource().getServer());
                ctx.getSource().sendSystemMessage(Component.literal("DumpAll finished"));
                return 1;
            });
        
        dispatcher.register(command);
    }
}
