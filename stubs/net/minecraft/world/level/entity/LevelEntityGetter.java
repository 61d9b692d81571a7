// Stand-in for Minecraft's LevelEntityGetter (not the real game): the entities of a level.
package net.minecraft.world.level.entity;

import java.util.Collection;

public interface LevelEntityGetter<T> {
    /** getAll: every entity, in the order they joined. */
    Collection<T> m_142273_();
}
