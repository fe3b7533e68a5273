// GeckoLib stand-in.
package software.bernie.geckolib.animation;

import java.util.*;

public class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }
    public RawAnimation then(String animationName, Animation.LoopType loopType) { stages.add(new Stage(animationName, loopType)); return this; }
    public List<Stage> getAnimationStages() { return stages; }

    /**
     * GeckoLib's stage also holds extra wait ticks, which this one lacks.
     */
    public record Stage(String animationName, Animation.LoopType loopType) {}
}
