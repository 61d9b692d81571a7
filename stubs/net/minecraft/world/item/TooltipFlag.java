// Stand-in for Minecraft's TooltipFlag (not the real game): whether tooltips show advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** isAdvanced */
    boolean m_7050_();

    enum Default implements TooltipFlag {
        NORMAL(false), ADVANCED(true);

        private final boolean advanced;

        Default(boolean advanced) {
            this.advanced = advanced;
        }

        @Override
        public boolean m_7050_() {
            return advanced;
        }
    }
}
