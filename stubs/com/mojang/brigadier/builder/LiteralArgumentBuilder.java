// Stand-in for Brigadier's literal command builder.
package com.mojang.brigadier.builder;

import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.context.CommandContext;

public record LiteralArgumentBuilder<S>(String literal, Predicate<S> requirement, ToIntFunction<CommandContext<S>> command) {
    /**
     * Returns a new record; Brigadier's builder mutates and returns itself.
     */
    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        return new LiteralArgumentBuilder<>(literal, requirement, command);
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        return new LiteralArgumentBuilder<>(literal, requirement, command);
    }
}
