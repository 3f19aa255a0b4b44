package krk.dumpall;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

/**
 * The value must match the mod id declared in the mod metadata, or NeoForge will not load this
 * class.
 */
@Mod(Main.MOD_ID)
public class Main {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "dumpall";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public Main(IEventBus modEventBus, ModContainer modContainer) {
        // Register the /dumpall command on the game event bus
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    /**
     * Called with each new command dispatcher, so the command is added again every time.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDumpall.register(event.getDispatcher());
    }

}
