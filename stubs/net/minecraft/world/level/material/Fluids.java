// Stand-in for Minecraft's Fluids (not the real game): the vanilla fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = new Fluid("empty");
    /** WATER */
    public static final Fluid f_76193_ = new Fluid("water");

    private Fluids() {
    }
}
