// GeckoLib stand-in.
package software.bernie.geckolib.animation;

import java.util.Set;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationController<T extends GeoEntity> {
    final String name;
    private final AnimationStateHandler<T> stateHandler;
    private Set<String> knownAnimations;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    // As in GeckoLib, an animation that the animation file does not name is not played.
    public void setAnimation(RawAnimation animation) {
        boolean known = animation.getAnimationStages().stream().allMatch(stage -> knownAnimations.contains(stage.animationName()));
        currentAnimation = known ? animation : null;
    }

    public void process(boolean moving, Set<String> animations) {
        knownAnimations = animations;
        stateHandler.handle(new AnimationState<>(this, moving));
    }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
