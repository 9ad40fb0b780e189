/*
 * Each test writes or deletes the same config/garrario.properties that ModConfigs reads, relative
 * to the working directory, then calls load and checks the static reach value. Any existing file
 * at that path is overwritten.
 */
package com.garrario.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ModConfigsTest {
    private static final Path FILE = Path.of("config", "garrario.properties");

    private static void write(String content) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, content);
    }

    @Test
    void reachDistanceIsReadFromTheFile() throws IOException {
        write("reach_distance=32.0\n");
        ModConfigs.load();
        assertEquals(32.0, ModConfigs.getReachDistance());
    }

    @Test
    void missingFileIsWrittenWithTheDefault() throws IOException {
        // Deleting the file forces the branch that writes the defaults.
        Files.deleteIfExists(FILE);
        ModConfigs.load();
        assertEquals(64.0, ModConfigs.getReachDistance());
        assertTrue(Files.readString(FILE).contains("reach_distance=64.0"));
    }

    @Test
    void valueThatIsNotANumberKeepsTheDefault() throws IOException {
        // "far" makes parseDouble throw; load catches this and keeps 64.0.
        write("reach_distance=far\n");
        ModConfigs.load();
        assertEquals(64.0, ModConfigs.getReachDistance());
    }
}
