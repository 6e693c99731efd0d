// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.level.block;

/** A chest; the level gives it a ChestBlockEntity where it stands. */
public class ChestBlock extends Block {
    public ChestBlock(String id) {
        super(id);
    }
}
