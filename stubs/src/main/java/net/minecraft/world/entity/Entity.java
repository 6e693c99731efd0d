// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final String name;
    private final Level level;
    public double x;
    public double y;
    public double z;
    /** The block the entity looks at, or null when it looks at none. */
    public BlockPos lookingAt;

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The offline-mode UUID that the game derives from the name. */
    public UUID m_20148_() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public HitResult m_19907_(double distance, float partialTick, boolean fluids) {
        boolean inReach = lookingAt != null && m_20182_().m_82554_(lookingAt.m_252807_()) <= distance;
        return new BlockHitResult(inReach ? lookingAt : null);
    }
}
