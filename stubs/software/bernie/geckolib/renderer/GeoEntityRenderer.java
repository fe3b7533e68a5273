// GeckoLib stand-in: runs the animations; draws nothing.
package software.bernie.geckolib.renderer;

import java.io.InputStream;
import java.util.Scanner;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    private final DefaultedEntityGeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, DefaultedEntityGeoModel<T> model) { this.model = model; }

    @Override
    public void render(T entity) {
        load(model.path("geo", ".geo.json"));
        load(model.path("textures", ".png"));
        String animationFile = new Scanner(load(model.path("animations", ".animation.json"))).useDelimiter("\\A").next();
        // GeckoLib decides moving from limb swing speed, not from a change of position since the
        // last tick.
        boolean moving = entity.getX() != entity.xo || entity.getY() != entity.yo || entity.getZ() != entity.zo;
        entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values().forEach(controller -> controller.process(moving, animationFile));
    }

    // As in GeckoLib, a missing file fails the render.
    private static InputStream load(String path) {
        InputStream in = GeoEntityRenderer.class.getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path);
        return in;
    }
}
