/*
 * Client-only class whose static handler takes the client setup event and does nothing with it.
 */
package com.example.minecraftmod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
public class MinecraftModClient {

    public static void onClientSetup(FMLClientSetupEvent event) {
    }
}
