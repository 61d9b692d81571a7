// Stand-in for Minecraft's Material (not the real game): what a block is made of.
package net.minecraft.world.level.material;

public final class Material {
    /** AIR */
    public static final Material f_76296_ = new Material(MaterialColor.f_76398_, true);
    /** WEB */
    public static final Material f_76273_ = new Material(MaterialColor.f_76398_, false);
    /** PLANT */
    public static final Material f_76300_ = new Material(MaterialColor.f_76398_, false);
    /** REPLACEABLE_PLANT */
    public static final Material f_76302_ = new Material(MaterialColor.f_76398_, true);
    /** VEGETABLE */
    public static final Material f_76285_ = new Material(MaterialColor.f_76398_, false);
    /** DIRT */
    public static final Material f_76314_ = new Material(MaterialColor.f_76398_, false);
    /** GRASS */
    public static final Material f_76315_ = new Material(MaterialColor.f_76398_, false);
    /** STONE */
    public static final Material f_76278_ = new Material(MaterialColor.f_76398_, false);
    /** METAL */
    public static final Material f_76279_ = new Material(MaterialColor.f_76398_, false);
    /** AMETHYST */
    public static final Material f_164531_ = new Material(MaterialColor.f_76422_, false);

    /**
     * Every material except amethyst has map colour NONE here, but in the game stone, dirt, grass,
     * metal and the plant materials have their own colours; the game also keeps liquid, solid and
     * flammability flags.
     */
    private final MaterialColor color;
    private final boolean replaceable;

    private Material(MaterialColor color, boolean replaceable) {
        this.color = color;
        this.replaceable = replaceable;
    }

    /** isReplaceable */
    public boolean m_76336_() {
        return replaceable;
    }

    /** getColor */
    public MaterialColor m_76339_() {
        return color;
    }
}
