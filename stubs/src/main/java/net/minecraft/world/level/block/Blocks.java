// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Blocks by id; "chest" is a ChestBlock, any other id a plain block. */
public class Blocks {
    private static final Map<String, Block> BY_ID = new ConcurrentHashMap<>(Map.of("chest", new ChestBlock("chest")));

    public static final Block f_49992_ = byId("sand");
    public static final Block f_50089_ = byId("diamond_ore");
    public static final Block f_152474_ = byId("deepslate_diamond_ore");
    public static final Block f_50264_ = byId("emerald_ore");
    public static final Block f_49995_ = byId("gold_ore");
    public static final Block f_152467_ = byId("deepslate_gold_ore");
    public static final Block f_49996_ = byId("iron_ore");
    public static final Block f_152468_ = byId("deepslate_iron_ore");
    public static final Block f_152505_ = byId("copper_ore");
    public static final Block f_152506_ = byId("deepslate_copper_ore");
    public static final Block f_50059_ = byId("lapis_ore");
    public static final Block f_152472_ = byId("deepslate_lapis_ore");
    public static final Block f_50173_ = byId("redstone_ore");
    public static final Block f_152473_ = byId("deepslate_redstone_ore");

    public static Block byId(String id) {
        return BY_ID.computeIfAbsent(id, Block::new);
    }
}
