/*
 * Writes the entry IDs of the server's dynamic, built-in and reloadable registries, plus their tag
 * names, into text files under DUMP_OUTPUT. run wraps each source in a KeyedRegistry through one
 * of two factories and gathers them in a key-ordered set. It then writes summary.tsv with each key
 * and entry count, followed by one sorted file per registry. Entry lists are recomputed on each
 * entries() call, so each list is built twice.
 */
package krk.dumpall;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;

public class Dump {
    /**
     * Relative to the process working directory; all output paths are nested below it.
     */
    static Path DUMP_OUTPUT = Path.of("./dumpall");
    private Dump() {}
    @SuppressWarnings("unchecked")
    public static void run(MinecraftServer server) {
        // Lists entry IDs in keySet order; sorting happens only when a file is written.
        KeyedRegistry.Factory<Registry<?>> registryFactory = KeyedRegistry.Factory.newInstance(registry -> registry.keySet().stream().toList());
        // Keeps only each tag's location, dropping the registry type the TagKey carries.
        KeyedRegistry.Factory<Collection<? extends TagKey<?>>> tagRegsFactory = KeyedRegistry.Factory.newInstance( tagKeys -> tagKeys.stream().map(TagKey::location).toList());
        
        // Ordered by key; registries that share a key are kept only once
        TreeSet<KeyedRegistry<?>> registries = new TreeSet<>() {{
            // TreeSet.add keeps an existing equal element, so on a shared key the first source
            // wins: dynamic registries over built-in ones, and built-in over reloadable. Tag sets
            // get a "tags/" path prefix, e.g. minecraft:block becomes minecraft:tags/block.
            addAll(server.registries().compositeAccess().registries()
                .sorted((a,b) -> Objects.compare(a.key().location(), b.key().location(), ResourceLocation::compareNamespaced))
                .map(r -> registryFactory.build(r.key().location(), r.value()))
                .toList());
            addAll(server.registries().compositeAccess().registries()
                .sorted((a,b) -> Objects.compare(a.key().location(), b.key().location(), ResourceLocation::compareNamespaced))
                .map(r -> tagRegsFactory.build(r.key().location().withPrefix("tags/"), r.value().getTagNames().toList()))
                .toList());
            addAll(BuiltInRegistries.REGISTRY.stream()
                .sorted((a,b) -> Objects.compare(a.key().location(), b.key().location(), ResourceLocation::compareNamespaced))
                .map(r -> registryFactory.build(r.key().location(), r))
                .toList());
            addAll(BuiltInRegistries.REGISTRY.stream()
                .sorted((a,b) -> Objects.compare(a.key().location(), b.key().location(), ResourceLocation::compareNamespaced))
                .map(r -> tagRegsFactory.build(r.key().location().withPrefix("tags/"), r.getTagNames().toList()))
                .toList());

            addAll(server.reloadableRegistries().get().registries()
                .sorted((a,b) -> a.key().location().compareNamespaced(b.key().location()))
                .map(r -> registryFactory.build(r.key().location(), r.value()))
                .toList());
            addAll(server.reloadableRegistries().get().registries()
                .sorted((a,b) -> a.key().location().compareNamespaced(b.key().location()))
                .map(r -> tagRegsFactory.build(r.key().location().withPrefix("tags/"), r.value().getTagNames().toList()))
                .toList());
        }};
        

        // Iterates in key order, giving lines like "minecraft:block", a tab, then the count.
        String summary = registries.stream().map(r -> String.format("%s\t%s", r.key, r.entries().size())).collect(Collectors.joining("\n"));
        // Lands at DUMP_OUTPUT/summary.tsv, beside the namespace folders.
        dump(summary, Paths.get("summary.tsv"));

        for (var registry : registries) {
            dump(registry);
        }
    }
    
    @SuppressWarnings("null")
    private static void dump(KeyedRegistry<?> registry) {
        // An empty registry yields an empty string, so its file holds only the trailing line
        // break.
        String text = registry.entries().stream().sorted(ResourceLocation::compareNamespaced).map(ResourceLocation::toString).collect(Collectors.joining("\n"));
        // Key minecraft:tags/block maps to minecraft/tags/block.tsv under DUMP_OUTPUT.
        var path = Paths.get(registry.key.getNamespace(), registry.key.getPath() + ".tsv");
        dump(text, path);
    }

    private static void dump(String text, Path filePath) {
        var dest = DUMP_OUTPUT.resolve(filePath);
        // Parent folders are created first; TRUNCATE_EXISTING overwrites an earlier dump instead
        // of appending.
        try (BufferedWriter writer = Files.newBufferedWriter(Files.createDirectories(dest.getParent()).resolve(dest.getFileName()), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
            writer.write(text);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            // The error is only logged, so the remaining registries are still written.
            Main.LOGGER.error("", e);
        }
    }

    /**
     * Ordering, and thus TreeSet duplicate detection, uses only the key, never the source object.
     */
    private static abstract class KeyedRegistry<R> implements Comparable<KeyedRegistry<R>> {
        public final ResourceLocation key;
        public final R registry;
        private KeyedRegistry(ResourceLocation key, R registry) {
            this.key = key;
            this.registry = registry;
        }
        public abstract List<ResourceLocation> entries();
        @Override
        public String toString() {
            return String.format("KeyedRegistry[%s]:%s", key, registry.hashCode());
        }

        @Override
        public int compareTo(KeyedRegistry<R> o) {
            return key.compareNamespaced(o.key);
        }

        public static class Factory<R> {
            private final Function<R, List<ResourceLocation>> enumerator;
            private Factory(Function<R, List<ResourceLocation>> enumerator) {
                this.enumerator = enumerator;
            }

            @SuppressWarnings("null")
            public KeyedRegistry<R> build(ResourceLocation key, R registry) {
                // The anonymous subclass binds entries() to this factory's enumerator, which is
                // applied fresh on every call.
                return new KeyedRegistry<>(key, registry) {
                    @Override
                    public List<ResourceLocation> entries() {
                        return enumerator.apply(this.registry);
                    }
                };
            }

            public static <R> Factory<R> newInstance(Function<R, List<ResourceLocation>> enumerator) {
                return new Factory<>(enumerator);
            }
        }
    }
}
