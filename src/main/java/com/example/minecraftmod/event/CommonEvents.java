package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonEvents {

    /**
     * Despite the method name, this listens for load completion, not common setup; the body is
     * empty.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLLoadCompleteEvent event) {
    }
}
