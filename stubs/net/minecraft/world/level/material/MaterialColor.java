// Stand-in for Minecraft's MaterialColor (not the real game): a map colour.
package net.minecraft.world.level.material;

public class MaterialColor {
    /** NONE */
    public static final MaterialColor f_76398_ = new MaterialColor(0, 0);
    /** COLOR_PURPLE */
    public static final MaterialColor f_76422_ = new MaterialColor(24, 0x7F3FB2);

    /** id */
    public final int f_76396_;
    /** col */
    public final int f_76395_;

    private MaterialColor(int id, int col) {
        this.f_76396_ = id;
        this.f_76395_ = col;
    }
}
