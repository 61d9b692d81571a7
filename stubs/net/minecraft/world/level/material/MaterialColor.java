// Stand-in for Minecraft's MaterialColor (not the real game): a map colour.
package net.minecraft.world.level.material;

public class MaterialColor {
    /** NONE */
    public static final MaterialColor f_76398_ = new MaterialColor();
    /** COLOR_PURPLE */
    public static final MaterialColor f_76422_ = new MaterialColor();

    private MaterialColor() {
    }
}
