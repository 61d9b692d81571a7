// Stand-in for GeckoLib's GeoModel (not the real library): the bone tree read from a geo file.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GeoModel {
    public final ResourceLocation location;
    public final List<GeoBone> topLevelBones = new ArrayList<>();

    public GeoModel(ResourceLocation location) {
        this.location = location;
    }

    /** Every bone, parents before children, in file order. */
    public List<GeoBone> allBones() {
        List<GeoBone> out = new ArrayList<>();
        for (GeoBone b : topLevelBones) {
            collect(b, out);
        }
        return out;
    }

    private static void collect(GeoBone b, List<GeoBone> out) {
        out.add(b);
        for (GeoBone c : b.childBones) {
            collect(c, out);
        }
    }
}
