/*
 * Attaches a static handler with an empty body to the load-complete event; the EventBusSubscriber
 * annotation registers it when the mod loads.
 */
package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

/**
 * Uses the MOD bus because lifecycle events such as load completion are posted there.
 */
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonEvents {

    /**
     * Listens for load completion; the body is empty.
     */
    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
    }
}
