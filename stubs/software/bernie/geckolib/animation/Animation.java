// GeckoLib stand-in.
package software.bernie.geckolib.animation;

public class Animation {
    /**
     * This has two values, while GeckoLib also has DEFAULT and HOLD_ON_LAST_FRAME.
     */
    public enum LoopType { LOOP, PLAY_ONCE }
}
