// Stand-in for Minecraft's SoundType (not the real game): the sound family a block makes.
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    /** AMETHYST */
    public static final SoundType f_154654_ = new SoundType("amethyst", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel", 1.0F, 1.0F);
    /** CROP */
    public static final SoundType f_56758_ = new SoundType("crop", 1.0F, 1.0F);

    private final String name;
    /** volume */
    public final float f_56731_;
    /** pitch */
    public final float f_56732_;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.f_56731_ = volume;
        this.f_56732_ = pitch;
    }

    @Override
    public String toString() {
        return name;
    }
}
