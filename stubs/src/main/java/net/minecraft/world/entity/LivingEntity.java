// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** Gliding with an elytra. */
    public boolean fallFlying;

    protected LivingEntity(Level level, String name) {
        super(level, name);
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    public ItemStack m_21205_() {
        return ItemStack.EMPTY;
    }

    public boolean m_21255_() {
        return fallFlying;
    }
}
