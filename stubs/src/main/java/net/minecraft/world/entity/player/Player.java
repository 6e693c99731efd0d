// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public boolean creative;

    protected Player(Level level, String name) {
        super(level, name);
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.armor;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.mainHand;
    }

    /** Shows a message to this player, above the hotbar when actionBar is set. */
    public void m_5661_(Component message, boolean actionBar) {
    }
}
