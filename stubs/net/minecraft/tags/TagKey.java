// Stand-in for Minecraft's TagKey (not the real game): the name of a tag of one registry (items, blocks, biomes).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;

    /** folder is the registry's folder under data/<ns>/tags/, e.g. "items" or "blocks". */
    TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    String folder() {
        return folder;
    }

    public ResourceLocation location() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && t.folder.equals(folder) && t.location.equals(location);
    }

    @Override
    public int hashCode() {
        return folder.hashCode() * 31 + location.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + folder + " / " + location + "]";
    }
}
