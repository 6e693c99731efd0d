// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.IEventBus;

/** Holds entries to register into one registry under a mod id; none are added by the mod. */
public class DeferredRegister<T> {
    private IEventBus bus;

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>();
    }

    public void register(IEventBus bus) {
        if (this.bus != null) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        this.bus = bus;
    }
}
