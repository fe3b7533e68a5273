// GeckoLib stand-in.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final AnimatableManager manager;

    /**
     * Registers controllers now, not lazily like GeckoLib.
     */
    public AnimatableInstanceCache(GeoEntity animatable) { manager = new AnimatableManager(animatable); }

    public AnimatableManager getManager() { return manager; }
}
