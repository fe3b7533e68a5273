/*
 * Writes a config file that sets showLoginMessage to false, runs the example once and expects no
 * login message, then deletes the file even when the check fails.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

// Its own run, as a mod loads once per run.
class LoginMessageOffTest {
    @Test
    void noLoginMessageWhenTheConfigFileSaysFalse() throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("cr_aero_structures-common.toml");
        Files.writeString(file, "showLoginMessage = false");
        try {
            assertTrue(StartTest.run().contains("Login messages: 0\n"));
        } finally {
            Files.delete(file);
        }
    }
}
