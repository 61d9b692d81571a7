// Stand-in for Forge's SpawnPlacementRegisterEvent (not the real Forge): mod-bus event collecting spawn placement rules.
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** The host posts it on the mod bus and reads getPlacements() back. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation {
        REPLACE
    }

    /** One registration: where the type spawns and the check that allows it. */
    public record Entry(EntityType<?> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
                        SpawnPlacements.SpawnPredicate<?> predicate) {
    }

    private final Map<EntityType<?>, Entry> placements = new LinkedHashMap<>();

    public SpawnPlacementRegisterEvent() {
    }

    /** Records the rule; a later registration for the same type replaces it. */
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType,
                                            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        placements.put(entityType, new Entry(entityType, placementType, heightmap, predicate));
    }

    public Map<EntityType<?>, Entry> getPlacements() {
        return Collections.unmodifiableMap(placements);
    }
}
