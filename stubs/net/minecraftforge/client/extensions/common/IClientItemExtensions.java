// Stand-in for Forge's IClientItemExtensions (not the real Forge): client-only hooks an item hands out, e.g. its renderer.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    /** Hooks that change nothing. */
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions the item hands out through its initializeClient, or DEFAULT. */
    static IClientItemExtensions of(Item item) {
        IClientItemExtensions[] found = { DEFAULT };
        item.initializeClient(ext -> found[0] = ext);
        return found[0];
    }

    /** The renderer that draws the item, or null for the default item renderer. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
