// Stand-in for Minecraft's LootContextParamSets (not the real game): the kinds of loot context the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/**
 * BLOCK here requires only ORIGIN and BLOCK_STATE; Minecraft's BLOCK set also requires TOOL.
 */
public class LootContextParamSets {
    /** GIFT: a gift to an entity at a place. */
    public static final LootContextParamSet f_81416_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81455_));
    /** BLOCK: a block broken at a place. */
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81461_));
}
