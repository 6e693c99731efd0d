/*
 * Declares the mod's block deferred register under the mod id. No blocks are added to it here, and
 * MinecraftModMain's constructor attaches it to the mod bus.
 */
package com.example.minecraftmod.block;

import com.example.minecraftmod.MinecraftModMain;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {

    // Block Deferred Register (no example blocks)
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MinecraftModMain.MODID);
}
