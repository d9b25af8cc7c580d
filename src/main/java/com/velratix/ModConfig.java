package com.velratix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod's settings, read once from config/velratix.json under the game directory. The mixins
 * read the fields on every call, so a change takes effect on the next one.
 */
public class ModConfig {

    private static final Path FILE = Path.of("config", "velratix.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance;

    public boolean modEnabled = true;
    public boolean fastBlockPlacement = true;
    public boolean optimizedItems = true;
    public boolean autoSwitchToTntMinecart = true;
    public boolean safeCart = false;
    public boolean xbowSwitch = false;
    /** "click" selects the cart and places it; any other value only selects it. */
    public String placementMode = "click";

    public static ModConfig getInstance() {
        if (instance == null) instance = load();
        return instance;
    }

    /**
     * A missing file is written with the defaults; one that can't be read or parsed leaves the
     * defaults in force.
     */
    static ModConfig load() {
        ModConfig defaults = new ModConfig();
        try {
            if (Files.exists(FILE)) {
                try (Reader reader = Files.newBufferedReader(FILE)) {
                    ModConfig config = GSON.fromJson(reader, ModConfig.class);
                    return config != null ? config : defaults;
                }
            }
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(defaults));
        } catch (IOException | JsonParseException e) {
            System.err.println("[velratix] Settings not loaded from " + FILE + ", using the defaults: " + e);
        }
        return defaults;
    }
}
