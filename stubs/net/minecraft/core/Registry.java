// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record Registry<T>(ResourceKey key, Map<ResourceLocation, T> entries, Set<TagKey<T>> tags) {
    public Registry(ResourceLocation id) {
        this(new ResourceKey(id), new HashMap<>(), new HashSet<>());
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }

    public Stream<T> stream() {
        return entries.values().stream();
    }

    public Stream<TagKey<T>> getTagNames() {
        return tags.stream();
    }
}
