/*
 * Runs the stub server's main on stubs/registries.txt with one console line, "dumpall", and checks
 * what the mod wrote and printed. The dumpall helper shares state with the mod through the static
 * Dump.DUMP_OUTPUT and swaps System.in and System.out around the run. Tests cover the summary and
 * per-registry files, a failed write, and a low-permission source.
 */
package krk.dumpall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DumpTest {
    @TempDir
    Path dir;

    String dumpall(Path output) throws Exception {
        Dump.DUMP_OUTPUT = output;
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        // One input line means Main's loop runs the command once, then ends when the input runs
        // out.
        System.setIn(new ByteArrayInputStream("dumpall\n".getBytes()));
        System.setOut(new PrintStream(out));
        net.minecraft.server.Main.main(new String[] {"stubs/registries.txt"});
        System.setOut(stdout);
        return out.toString();
    }

    @Test
    void dumpsEveryRegistryAndItsTags() throws Exception {
        assertEquals("DumpAll finished\n", dumpall(dir));
        // Each summary line is a registry id, a tab and a count; tag registries get a tags/ path
        // prefix and are listed even when the count is 0.
        assertEquals(List.of("minecraft:biome\t2", "minecraft:block\t3", "minecraft:item\t2", "minecraft:loot_table\t2",
                "minecraft:tags/biome\t1", "minecraft:tags/block\t2", "minecraft:tags/item\t0", "minecraft:tags/loot_table\t0"),
                Files.readAllLines(dir.resolve("summary.tsv")));
        assertEquals(List.of("minecraft:dirt", "minecraft:stone", "mymod:ore"), Files.readAllLines(dir.resolve("minecraft/block.tsv")));
        assertEquals(List.of("minecraft:mineable/pickaxe", "mymod:ores"), Files.readAllLines(dir.resolve("minecraft/tags/block.tsv")));
    }

    @Test
    void failedWriteStillFinishes() throws Exception {
        // A plain file at the output path makes writes beneath it fail; the run must still print
        // the finish line and leave the file empty.
        Path file = Files.createFile(dir.resolve("dumpall"));
        assertEquals("DumpAll finished\n", dumpall(file));
        assertEquals(0, Files.size(file));
    }

    @Test
    void onlyOperatorsMayDump() {
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        CommandDumpall.register(dispatcher);
        // Level 1 fails the command's requirement, so it never runs and the null server is never
        // touched.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("dumpall", new CommandSourceStack(null, 1)));
    }
}
