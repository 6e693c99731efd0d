// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final String id;
    private final BlockState defaultState = new BlockState(this);

    public Block(String id) {
        this.id = id;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public MutableComponent m_49954_() {
        return Component.m_237113_(Item.nameOf(id));
    }

    @Override
    public Item m_5456_() {
        // This always gives the item with the same id, while in the game some blocks, such as
        // fire, give air.
        return Item.byId(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
