package com.belnezo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("better-pilechart");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE = "better-pilechart.json";

    /**
     * Created lazily by get(). load() assigns it as well, so reload() can ignore load's return
     * value.
     */
    private static ModConfig INSTANCE;

    // === Konfigurationsoptionen ===
    /** Ob die Chart-Sperre bei Chunk-Wechsel zurueckgesetzt werden soll */
    public boolean resetLockOnChunkChange = false;

    /** Ob die Profiler-Daten bei Chunk-Wechsel zurueckgesetzt werden sollen. Standard: true. */
    public boolean resetDataOnChunkChange = true;

    /** Cooldown fuer Toggle-Aktionen in Millisekunden */
    public int toggleCooldownMs = 500;

    /** Benutzerdefinierte Verschiebung des Pie Charts in Pixeln (X) */
    public float pieChartOffsetX = 0;

    /** Benutzerdefinierte Verschiebung des Pie Charts in Pixeln (Y) */
    public float pieChartOffsetY = 0;

    /** Skalierungsfaktor fuer den Pie Chart (1.0 = normale Groesse) */
    public float pieChartScale = 1.0f;

    /** Ob die Debug-Overlay aktiviert ist */
    public boolean debugOverlay = false;

    /**
     * The first call reads the file. Later calls return the same object, so edits made through it
     * are seen everywhere until reload().
     */
    public static ModConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    public static ModConfig load() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configPath = configDir.resolve(CONFIG_FILE);

        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                ModConfig config = GSON.fromJson(json, ModConfig.class);
                // Gson yields null for an empty file. That case falls through, and the file is
                // overwritten with defaults.
                if (config != null) {
                    INSTANCE = config;
                    LOGGER.info("Config geladen: {}", configPath);
                    config.save(); // Schreibe zurueck um Felder mit Defaults zu ergaenzen
                    return config;
                }
            } catch (Exception e) {
                // A file that cannot be read or parsed is left as it is; the defaults are used in
                // memory only.
                LOGGER.error("Config konnte nicht geladen werden, verwende Standardwerte", e);
                INSTANCE = new ModConfig();
                return INSTANCE;
            }
        }

        // Standard-Konfiguration erstellen
        ModConfig config = new ModConfig();
        config.save();
        INSTANCE = config;
        LOGGER.info("Standard-Config erstellt: {}", configPath);
        return config;
    }

    public void save() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path configPath = configDir.resolve(CONFIG_FILE);

        try {
            // Creates the directory first so the first save works. Failures are only logged, and
            // the values in memory stay in use.
            Files.createDirectories(configDir);
            String json = GSON.toJson(this);
            Files.writeString(configPath, json);
        } catch (IOException e) {
            LOGGER.error("Config konnte nicht gespeichert werden", e);
        }
    }

    public static void reload() {
        INSTANCE = null;
        load();
    }
}
