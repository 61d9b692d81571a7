// Stand-in for Minecraft's ItemTags (not the real game): item tags; Forge's create(name) makes one.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() {
    }

    public static TagKey<Item> create(ResourceLocation name) {
        return new TagKey<>("items", name);
    }
}
