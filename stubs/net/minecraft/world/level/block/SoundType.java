// Stand-in for Minecraft's SoundType (not the real game): the sound family a block makes.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone", "block.stone.place", 1.0F, 1.0F);
    /** AMETHYST */
    public static final SoundType f_154654_ = new SoundType("amethyst", "block.amethyst_block.place", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", "block.grass.place", 1.0F, 1.0F);
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel", "block.gravel.place", 1.0F, 1.0F);
    /** CROP */
    public static final SoundType f_56758_ = new SoundType("crop", "item.crop.plant", 1.0F, 1.0F);

    private final String name;
    /** volume */
    public final float f_56731_;
    /** pitch */
    public final float f_56732_;

    /**
     * Only the place sound is kept here; Minecraft's sound types also carry break, step, hit and
     * fall sounds.
     */
    private final SoundEvent placeSound;

    public SoundType(String name, String placeSound, float volume, float pitch) {
        this.name = name;
        this.placeSound = new SoundEvent(new ResourceLocation("minecraft", placeSound));
        this.f_56731_ = volume;
        this.f_56732_ = pitch;
    }

    /** getPlaceSound */
    public SoundEvent m_56777_() {
        return placeSound;
    }

    @Override
    public String toString() {
        return name;
    }
}
