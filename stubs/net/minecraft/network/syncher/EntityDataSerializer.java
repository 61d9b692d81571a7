// Stand-in for Minecraft's EntityDataSerializer (not the real game): the kind of one synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id);
    }
}
