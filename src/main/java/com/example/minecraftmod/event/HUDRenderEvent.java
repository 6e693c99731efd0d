/*
 * On the client, after each GUI render, passes that frame's GuiGraphics to HUDRenderer, so the HUD
 * is drawn over the game's own GUI.
 */
package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.hud.HUDRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HUDRenderEvent {

    /**
     * Listens on the FORGE bus because GUI render events are game events, not mod lifecycle
     * events.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // Render the HUD overlay after the GUI is rendered
        HUDRenderer.render(event.getGuiGraphics());
    }
}
