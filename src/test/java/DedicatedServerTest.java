import static org.junit.jupiter.api.Assertions.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

// Its own run, as a mod loads once per run.
class DedicatedServerTest {
    @Test
    void loginMessageButNoRenderer() throws Exception {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        String out = StartTest.run();
        assertTrue(out.contains("Login messages: 1\n"));
        assertTrue(out.contains("Renderer: null\n"));
    }
}
