// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod names, registered as minecraft:<name>.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each field keeps the production name the mod uses. The vanilla id given to a field is this
 * stand-in's reading of that name; the ids only show in printed output.
 */
public class SoundEvents {
    public static final SoundEvent f_11678_ = reg("item.armor.equip_leather");
    public static final SoundEvent f_11685_ = reg("entity.arrow.hit");
    public static final SoundEvent f_11789_ = reg("entity.cat.hurt");
    public static final SoundEvent f_11830_ = reg("entity.cow.ambient");
    public static final SoundEvent f_11837_ = reg("entity.creeper.primed");
    public static final SoundEvent f_11919_ = reg("entity.enderman.ambient");
    public static final SoundEvent f_11920_ = reg("entity.enderman.death");
    public static final SoundEvent f_11921_ = reg("entity.enderman.hurt");
    public static final SoundEvent f_11922_ = reg("entity.enderman.scream");
    public static final SoundEvent f_11988_ = reg("entity.fox.hurt");
    public static final SoundEvent f_11990_ = reg("entity.fox.ambient");
    public static final SoundEvent f_11992_ = reg("block.grass.step");
    public static final SoundEvent f_12018_ = reg("block.glass.break");
    public static final SoundEvent f_12395_ = reg("entity.piglin.step");
    public static final SoundEvent f_12424_ = reg("entity.player.attack.sweep");
    public static final SoundEvent f_12501_ = reg("entity.tnt.primed");
    public static final SoundEvent f_12513_ = reg("item.totem.use");
    public static final SoundEvent f_12514_ = reg("item.trident.hit");
    public static final SoundEvent f_12515_ = reg("item.trident.hit_ground");
    public static final SoundEvent f_12516_ = reg("item.trident.return");
    public static final SoundEvent f_12520_ = reg("item.trident.throw");
    public static final SoundEvent f_12554_ = reg("entity.vindicator.ambient");
    public static final SoundEvent f_12598_ = reg("block.water.ambient");
    public static final SoundEvent f_12599_ = reg("weather.rain");
    public static final SoundEvent f_12617_ = reg("entity.wolf.ambient");
    public static final SoundEvent f_12618_ = reg("entity.wolf.death");
    public static final SoundEvent f_12619_ = reg("entity.wolf.growl");
    public static final SoundEvent f_12621_ = reg("entity.wolf.hurt");
    public static final SoundEvent f_12624_ = reg("entity.wolf.step");
    public static final SoundEvent f_144075_ = reg("item.bucket.empty_axolotl");
    public static final SoundEvent f_144172_ = reg("entity.glow_squid.squirt");
    public static final SoundEvent f_144245_ = reg("block.amethyst_block.chime");
    public static final SoundEvent f_215671_ = reg("entity.allay.ambient_without_item");
    public static final SoundEvent f_215672_ = reg("entity.allay.death");
    public static final SoundEvent f_215675_ = reg("entity.allay.hurt");
    public static final SoundEvent f_215750_ = reg("block.sculk_shrieker.shriek");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }
}
