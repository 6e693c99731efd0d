// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

/** Block states by position (air where none is set), chests' block entities, and one biome throughout. */
public abstract class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final LevelData levelData = new LevelData();
    private Holder<Biome> biome;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        setBiome("plains");
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.byId("air").defaultBlockState());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block.defaultBlockState());
        // Only chests get a block entity here, unlike the game, where furnaces, signs and others
        // have them too.
        if (block instanceof ChestBlock) {
            blockEntities.put(pos, new ChestBlockEntity());
        } else {
            blockEntities.remove(pos);
        }
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        // pos is ignored: every position has the one biome from setBiome, while the game looks the
        // biome up by position.
        return biome;
    }

    public void setBiome(String name) {
        biome = new Holder<>(new ResourceKey<>(new ResourceLocation("minecraft", name)));
    }

    public LevelData m_6106_() {
        return levelData;
    }
}
