/*
 * Client-only subscriber on the mod event bus. When key mappings are registered, it passes the
 * event to KeyBindings; its client setup handler does nothing. The EventBusSubscriber annotation
 * registers these static methods, so nothing has to add them as listeners.
 */
package com.example.minecraftmod.client;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.keybind.KeyBindings;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        KeyBindings.registerKeyBindings(event);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }
}
