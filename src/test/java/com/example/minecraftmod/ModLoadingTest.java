/*
 * Starts the game once with System.out captured and checks the result of mod loading: the order of
 * the start-up log lines, that the block and item deferred registers were attached to the mod bus,
 * and that every key mapping has its default key and an entry in the English lang file. All tests
 * read state left by that single start.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.block.ModBlocks;
import com.example.minecraftmod.item.ModItems;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class ModLoadingTest {
    private static String log;

    @BeforeAll
    static void load() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Start-up output goes into a buffer; the finally block restores System.out even if start
        // throws.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            TestGame.start("loading");
        } finally {
            System.setOut(out);
        }
        log = captured.toString(StandardCharsets.UTF_8);
    }

    @Test
    void logsInitialisedThenCommonSetup() {
        int initialized = log.indexOf("Minecraft Mod initialized");
        assertTrue(initialized >= 0, log);
        // The common-setup line must come after the initialisation line, not merely appear
        // somewhere in the log.
        assertTrue(log.indexOf("Common setup complete") > initialized, log);
    }

    @Test
    void deferredRegistersAreOnTheModBus() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // A DeferredRegister rejects a second register call with IllegalStateException, so these
        // throws show that both were already registered during loading.
        assertThrows(IllegalStateException.class, () -> ModBlocks.BLOCKS.register(modBus));
        assertThrows(IllegalStateException.class, () -> ModItems.ITEMS.register(modBus));
    }

    @Test
    void keyMappingsRegisteredAndNamedInTheLangFile() throws Exception {
        Map<String, Integer> keys = Minecraft.m_91087_().keyMappings.stream()
                .collect(Collectors.toMap(KeyMapping::getName, KeyMapping::getKey));
        // -1 is the binding of the three toggles that start unbound; the other values are the
        // character codes of their default keys.
        assertEquals(Map.of(
                "key.minecraftmod.toggle_hud", (int) 'H',
                "key.minecraftmod.toggle_biome", -1,
                "key.minecraftmod.toggle_armor", -1,
                "key.minecraftmod.toggle_durability", -1,
                "key.minecraftmod.open_config", (int) 'U',
                "key.minecraftmod.open_leaderboard", (int) 'L',
                "key.minecraftmod.open_activity_log", (int) 'J'), keys);
        try (InputStream in = getClass().getResourceAsStream("/assets/minecraftmod/lang/en_us.json")) {
            String lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A plain text search for each name written as a quoted key followed by a colon; the
            // JSON is not parsed.
            keys.keySet().forEach(name -> assertTrue(lang.contains("\"" + name + "\":"), name));
        }
    }
}
