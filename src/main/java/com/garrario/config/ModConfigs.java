/*
 * Holds one setting, the reach distance, in a static field that load fills from
 * config/garrario.properties, resolved against the working directory. A missing file is created
 * holding the default, and the default is kept. An unreadable file, or a value that is not a
 * number, logs a warning and also leaves the default. getReachDistance returns the default until
 * load has run.
 */
package com.garrario.config;

import com.garrario.GarraRioMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Mod settings from config/garrario.properties in the game directory
 * (written with the defaults when missing).
 * reach_distance: reach (in blocks) while a selection is active.
 */
public class ModConfigs {
    private static final Path CONFIG_FILE = Path.of("config", "garrario.properties");
    private static final String REACH_DISTANCE_KEY = "reach_distance";
    private static final double DEFAULT_REACH_DISTANCE = 64.0;

    private static double reachDistance = DEFAULT_REACH_DISTANCE;

    public static void load() {
        // Reset first, so that a failed or missing read leaves the default and not a value from an
        // earlier load.
        reachDistance = DEFAULT_REACH_DISTANCE;
        Properties props = new Properties();
        try {
            if (Files.notExists(CONFIG_FILE)) {
                props.setProperty(REACH_DISTANCE_KEY, String.valueOf(DEFAULT_REACH_DISTANCE));
                Files.createDirectories(CONFIG_FILE.getParent());
                try (Writer out = Files.newBufferedWriter(CONFIG_FILE)) {
                    props.store(out, "GarraRio Smart Build");
                }
                return;
            }
            try (Reader in = Files.newBufferedReader(CONFIG_FILE)) {
                props.load(in);
            }
            reachDistance = Double.parseDouble(
                    props.getProperty(REACH_DISTANCE_KEY, String.valueOf(DEFAULT_REACH_DISTANCE)));
        } catch (IOException | NumberFormatException e) {
            GarraRioMod.LOGGER.warn("Could not read {}, using the default: {}", CONFIG_FILE, e.toString());
        }
    }

    public static double getReachDistance() {
        return reachDistance;
    }
}
