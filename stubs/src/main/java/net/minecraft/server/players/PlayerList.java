// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The online players; a broadcast is printed and kept, as every player would see it. */
public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<String> broadcasts = new ArrayList<>();

    public void m_240416_(Component message, boolean overlay) {
        broadcasts.add(message.getString());
        System.out.println("[Broadcast] " + message.getString());
    }
}
