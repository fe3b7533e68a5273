// GeckoLib stand-in.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationController<T extends GeoEntity> {
    final String name;
    private final AnimationStateHandler<T> stateHandler;
    private String animationFile;
    private RawAnimation currentAnimation;

    /**
     * Ignores the animatable and transition ticks, which GeckoLib uses to blend animations.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) { this.name = name; this.stateHandler = stateHandler; }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    // As in GeckoLib, an animation that the animation file does not name is not played.
    public void setAnimation(RawAnimation animation) {
        boolean named = animation.getAnimationStages().stream().allMatch(stage -> animationFile.contains('"' + stage.animationName() + '"'));
        currentAnimation = named ? animation : null;
    }

    public void process(boolean moving, String animationFile) { this.animationFile = animationFile; stateHandler.handle(new AnimationState<>(this, moving)); }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
