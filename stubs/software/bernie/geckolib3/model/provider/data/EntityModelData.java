// Stand-in for GeckoLib's EntityModelData (not the real library): the entity pose facts handed to a model.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting;
    public boolean isChild;
    /** Degrees. */
    public float headPitch;
    /** Degrees, head yaw relative to the body. */
    public float netHeadYaw;
}
