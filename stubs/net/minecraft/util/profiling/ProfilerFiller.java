// Stand-in for Minecraft's ProfilerFiller (not the real game): a profiler that records nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller NONE = new ProfilerFiller() {
    };

    /** push */
    default void m_6180_(String name) {
    }

    /** pop */
    default void m_7238_() {
    }
}
