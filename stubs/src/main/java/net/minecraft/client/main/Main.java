// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: its start, playing the game's part.
// It loads the mods on the class path into the game folder named on its command line, then reads one
// player action per line from standard input, posts the event that Forge would post for it and prints
// what comes back.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Unlike the game's Main, which reads named launch options and opens the client window, it takes
 * the game folder as its first bare argument, falling back to run, and keeps one client and one
 * server in a single process; events are posted only when an action line asks for them, not on
 * every tick or frame.
 */
public class Main {
    private static final List<String> ARMOR = List.of("boots", "leggings", "chestplate", "helmet");

    public final Minecraft minecraft = Minecraft.m_91087_();
    public final MinecraftServer server = new MinecraftServer();

    public Main(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.run(line);
        }
    }

    /** Takes one action; a line that can't be read, or an action that fails, prints one line. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) {
            return;
        }
        System.out.println("> " + line.trim());
        try {
            act(a);
        } catch (Exception e) {
            System.out.println("Can't do \"" + line.trim() + "\": " + e);
        }
    }

    private void act(String[] a) throws Exception {
        switch (a[0]) {
            case "login" -> login(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
            case "logout" -> logout(player(a[1]));
            case "chat" -> {
                ServerPlayer player = player(a[1]);
                Component message = Component.m_237113_(String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
                if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, message))) {
                    server.m_6846_().m_240416_(Component.m_237113_("<" + a[1] + "> ").m_7220_(message), false);
                }
            }
            case "break" -> {
                BlockPos pos = pos(a, 2);
                // A cancelled BreakEvent does not stop the block from becoming air here, whereas
                // in the game a cancelled break leaves the block in place.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(server.level, pos, server.level.m_8055_(pos), player(a[1])));
                server.level.setBlock(pos, Blocks.byId("air"));
            }
            case "place" -> {
                BlockPos pos = pos(a, 3);
                server.level.setBlock(pos, Blocks.byId(a[2]));
                // The block is set before the EntityPlaceEvent is posted, but a cancelled event
                // doesn't put the old block back as Forge does in the game.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(server.level, pos, server.level.m_8055_(pos), player(a[1])));
            }
            case "chest" -> {
                BlockPos pos = pos(a, 1);
                if (!(server.level.m_7702_(pos) instanceof ChestBlockEntity)) {
                    server.level.setBlock(pos, Blocks.byId("chest"));
                }
                // The client's copy of the chest, whose contents the server doesn't send.
                if (minecraft.f_91073_ != null && !(minecraft.f_91073_.m_7702_(pos) instanceof ChestBlockEntity)) {
                    minecraft.f_91073_.setBlock(pos, Blocks.byId("chest"));
                }
                ChestBlockEntity chest = (ChestBlockEntity) server.level.m_7702_(pos);
                for (int i = 4, slot = 0; i + 1 < a.length; i += 2) {
                    while (!chest.m_8020_(slot).m_41619_()) {
                        slot++;
                    }
                    chest.setItem(slot, new ItemStack(Item.byId(a[i]), Integer.parseInt(a[i + 1])));
                }
            }
            case "click" -> both(a[1]).forEach(p -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, pos(a, 2))));
            case "move" -> {
                for (Player p : both(a[1])) {
                    p.x = Double.parseDouble(a[2]);
                    p.y = Double.parseDouble(a[3]);
                    p.z = Double.parseDouble(a[4]);
                }
            }
            case "tick" -> {
                ServerPlayer player = player(a[1]);
                // A player tick is posted only for a tick action, as one START then one END event,
                // not on every game tick.
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            case "fly" -> both(a[1]).forEach(p -> p.fallFlying = a[2].equals("on"));
            case "creative" -> both(a[1]).forEach(p -> p.creative = a[2].equals("on"));
            case "look" -> {
                BlockPos pos = a[2].equals("none") ? null : pos(a, 2);
                both(a[1]).forEach(p -> p.lookingAt = pos);
            }
            case "pickup" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player(a[1])));
            case "use" -> {
                for (Player p : both(a[1])) {
                    p.m_150109_().mainHand = new ItemStack(Item.byId(a[2]));
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p));
                }
            }
            case "wear", "hold" -> {
                for (Player p : both(a[1])) {
                    ItemStack stack = new ItemStack(Item.byId(a[2]));
                    stack.setDamageValue(a.length > 3 ? Integer.parseInt(a[3]) : 0);
                    if (a[0].equals("hold")) {
                        p.m_150109_().mainHand = stack;
                    } else {
                        p.m_150109_().armor.set(ARMOR.indexOf(a[2].substring(a[2].lastIndexOf('_') + 1)), stack);
                    }
                }
            }
            case "biome" -> {
                server.level.setBiome(a[1]);
                if (minecraft.f_91073_ != null) {
                    minecraft.f_91073_.setBiome(a[1]);
                }
            }
            case "key" -> pressKey(a[1]);
            case "hud" -> print(hud());
            case "screen" -> print(screen());
            case "press" -> press(String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));
            default -> throw new IllegalArgumentException("no such action");
        }
    }

    private void login(String name, int latency) {
        ServerPlayer player = new ServerPlayer(server, name);
        server.m_6846_().players.add(player);
        if (minecraft.f_91074_ == null) {
            minecraft.f_91073_ = new ClientLevel();
            minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, name);
            minecraft.connection = new ClientPacketListener();
            server.m_6846_().players.forEach(p -> minecraft.connection.players.put(p.m_20148_(), new PlayerInfo(0)));
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.f_91074_));
        }
        minecraft.connection.players.put(player.m_20148_(), new PlayerInfo(latency));
    }

    private void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().players.remove(player);
        if (minecraft.f_91074_ != null && player.m_20148_().equals(minecraft.f_91074_.m_20148_())) {
            minecraft.m_91152_(null);
            minecraft.f_91074_ = null;
            minecraft.f_91073_ = null;
            minecraft.connection = null;
        } else if (minecraft.connection != null) {
            minecraft.connection.players.remove(player.m_20148_());
        }
    }

    /** A press of the key, by its letter or digit or by the mapping's name, then one client tick. */
    public void pressKey(String key) {
        KeyMapping mapping = minecraft.keyMappings.stream()
                .filter(k -> k.getName().equals(key) || key.length() == 1 && k.getKey() == Character.toUpperCase(key.charAt(0)))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no key mapping for " + key));
        mapping.click();
        // Client ticks happen only after a key press here, so a handler that polls the mapping
        // sees exactly the one pending click.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame of the HUD. */
    public List<GuiGraphics.Drawn> hud() {
        GuiGraphics guiGraphics = new GuiGraphics();
        // Only the Post event is posted, and only when the hud action asks; the game posts Pre and
        // Post every frame.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
        return guiGraphics.drawn;
    }

    /** One frame of the open screen; an error when no screen is open. */
    public List<GuiGraphics.Drawn> screen() {
        if (minecraft.f_91080_ == null) {
            throw new IllegalStateException("no screen is open");
        }
        GuiGraphics guiGraphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(guiGraphics, 0, 0, 0.0f);
        return guiGraphics.drawn;
    }

    /** Clicks the open screen's button with that label, or else the first whose label starts with it. */
    public void press(String label) {
        Screen screen = minecraft.f_91080_;
        List<Button> buttons = screen == null ? List.of() : screen.getButtons();
        buttons.stream().filter(b -> b.getMessage().getString().trim().equals(label)).findFirst()
                .or(() -> buttons.stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst())
                .orElseThrow(() -> new IllegalArgumentException("no button \"" + label + "\" on the screen"))
                .onPress();
    }

    private static void print(List<GuiGraphics.Drawn> drawn) {
        drawn.forEach(d -> System.out.println("  " + d));
    }

    public ServerPlayer player(String name) {
        return server.m_6846_().players.stream().filter(p -> p.m_7755_().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name + " is not logged in"));
    }

    /** The player on the server, and the client's own player too when it is that one. */
    private List<Player> both(String name) {
        ServerPlayer player = player(name);
        LocalPlayer local = minecraft.f_91074_;
        return local != null && local.m_7755_().getString().equals(name) ? List.of(player, local) : List.of(player);
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }
}
