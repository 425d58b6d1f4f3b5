/*
 * Runs both data-generation events into a temporary folder and compares the result with the
 * committed src/generated/resources tree, first as sorted relative paths so that an extra or
 * missing file fails, then file by file as text, naming the file that differs.
 */
package com.zaltelor.datagen;

import static org.junit.jupiter.api.Assertions.*;

import example.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModDataGenTest {
    @Test
    void dataGenerationWritesExactlyTheShippedFiles(@TempDir Path out) throws Exception {
        Path shipped = Path.of("src/generated/resources");
        List<Path> written = new Game().data(out).stream().map(out::relativize).sorted().toList();
        try (Stream<Path> files = Files.walk(shipped)) {
            assertEquals(files.filter(Files::isRegularFile).map(shipped::relativize).sorted().toList(), written);
        }
        for (Path file : written) {
            assertEquals(Files.readString(shipped.resolve(file)), Files.readString(out.resolve(file)), file.toString());
        }
    }
}
