import static org.junit.jupiter.api.Assertions.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

// Its own run: the game loads a mod once per run.
class DedicatedServerTest {
    @Test
    void noLoginMessageAndNoRenderer() throws Exception {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        String out = StartTest.run();
        assertTrue(out.contains("Login messages: 0\n"));
        assertTrue(out.contains("Renderer: null\n"));
    }
}
