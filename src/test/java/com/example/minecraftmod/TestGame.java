/*
 * Gives each test class its own game folder under target/games, wiping and recreating it before
 * starting a Main on it, and helps read config files and drawn text back. start must run before
 * config paths are written, because it deletes whatever the folder held.
 */
package com.example.minecraftmod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;

/** Starts the stand-in game, which loads the mod, in an empty game folder under target/games. */
final class TestGame {
    private TestGame() {
    }

    static Path dir(String name) {
        // The path is made absolute so it does not depend on where the relative path is later
        // resolved.
        return Path.of("target", "games", name).toAbsolutePath();
    }

    static Main start(String name) throws Exception {
        Path dir = dir(name);
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse path order lists children before their parents, so each directory is
                // already empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        // The config folder exists before the game starts, so tests can write config files into it
        // before running any commands.
        Files.createDirectories(dir.resolve("config"));
        return new Main(dir);
    }

    static Path config(String name, String file) {
        return dir(name).resolve("config").resolve(file);
    }

    static String read(Path file) throws IOException {
        return Files.readString(file);
    }

    /** The text of what was drawn, in order. */
    static List<String> texts(List<GuiGraphics.Drawn> drawn) {
        return drawn.stream().map(GuiGraphics.Drawn::text).toList();
    }
}
