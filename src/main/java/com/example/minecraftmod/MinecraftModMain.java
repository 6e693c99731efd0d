/*
 * Entry class for the mod id given in the @Mod annotation. Its constructor takes the mod event
 * bus, attaches the block and item deferred registers to it, and adds commonSetup as a listener.
 * It logs once at construction and again when common setup fires. The registers are attached in
 * the constructor so that they are on the bus before its registry events are posted.
 */
package com.example.minecraftmod;

import com.example.minecraftmod.block.ModBlocks;
import com.example.minecraftmod.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("minecraftmod")
public class MinecraftModMain {

    public static final String MODID = "minecraftmod";
    private static final Logger LOGGER = LoggerFactory.getLogger(MinecraftModMain.class);

    public MinecraftModMain() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register Deferred Registries
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);

        // Register mod event listeners
        modEventBus.addListener(this::commonSetup);

        LOGGER.info("Minecraft Mod initialized");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Common setup complete");
    }
}
