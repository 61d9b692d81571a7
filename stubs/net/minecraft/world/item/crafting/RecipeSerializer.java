// Stand-in for Minecraft's RecipeSerializer (not the real game): reads recipes of one kind; the mod registers none.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
}
