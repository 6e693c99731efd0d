// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.resources;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.path = path;
    }

    public String m_135815_() {
        return path;
    }
}
