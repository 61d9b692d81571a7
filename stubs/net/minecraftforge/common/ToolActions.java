// Stand-in for Forge's ToolActions (not the real Forge): the tool actions swords have.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    /** Breaking blocks a sword is good at (cobweb, plants). */
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");
    /** The sweeping attack. */
    public static final ToolAction SWORD_SWEEP = ToolAction.get("sword_sweep");

    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG, SWORD_SWEEP);
}
