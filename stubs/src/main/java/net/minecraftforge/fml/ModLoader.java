// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.tomlj.Toml;
import org.tomlj.TomlArray;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/** Loads, as the client, every mod whose META-INF/mods.toml is on the class path. */
public class ModLoader {

    public static void load(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<IEventBus> modBuses = new ArrayList<>();
        // Only mods whose mods.toml this class's own loader can see are loaded, rather than also
        // the jars in the game's mods folder, as Forge does.
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            TomlArray mods;
            try (InputStream in = url.openStream()) {
                mods = Toml.parse(in).getArray("mods");
            }
            List<Class<?>> classes = classesBeside(url.toURI(), loader);
            for (int i = 0; mods != null && i < mods.size(); i++) {
                String modId = mods.getTable(i).getString("modId");
                IEventBus modBus = new EventBus();
                modBuses.add(modBus);
                FMLJavaModLoadingContext.begin(modBus);
                for (Class<?> type : classes) {
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) {
                        type.getConstructor().newInstance();
                    }
                }
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(modId)
                            && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    }
                }
            }
        }
        // Each mod gets all four events before the next mod gets any, whereas Forge runs each
        // loading stage across every mod before starting the next stage.
        for (IEventBus modBus : modBuses) {
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new FMLLoadCompleteEvent());
        }
    }

    /** The classes in the folder or jar that holds META-INF/mods.toml, loaded but not initialised. */
    private static List<Class<?>> classesBeside(URI toml, ClassLoader loader) throws Exception {
        Path root = toml.getScheme().equals("jar")
                ? FileSystems.newFileSystem(toml, Map.of()).getPath("/")
                : Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
