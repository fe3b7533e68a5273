// GeckoLib stand-in.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoEntity;

public record DefaultedEntityGeoModel<T extends GeoEntity>(ResourceLocation assetSubpath) {
    /**
     * This returns a classpath string, while GeckoLib builds ResourceLocations.
     */
    public String path(String folder, String extension) {
        return "/assets/" + assetSubpath.namespace() + "/" + folder + "/entity/" + assetSubpath.path() + extension;
    }
}
