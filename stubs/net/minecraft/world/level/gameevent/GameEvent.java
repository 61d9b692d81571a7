// Stand-in for Minecraft's GameEvent (not the real game): a named world event that sculk sensors could hear.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** EAT */
    public static final GameEvent f_157806_ = new GameEvent("eat");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
