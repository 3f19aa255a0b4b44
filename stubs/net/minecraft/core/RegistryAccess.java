// Stand-in for Minecraft's registry access.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public record RegistryAccess(List<Registry<?>> list) {
    public record RegistryEntry(ResourceKey key, Registry<?> value) {}

    public RegistryAccess() {
        this(new ArrayList<>());
    }

    public Stream<RegistryEntry> registries() {
        return list.stream().map(r -> new RegistryEntry(r.key(), r));
    }

    public RegistryAccess compositeAccess() {
        return this;
    }

    public RegistryAccess get() {
        return this;
    }
}
