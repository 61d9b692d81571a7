// Stand-in for Forge's CapabilityDispatcher (not the real Forge): the capability providers attached to one object.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * How Entity uses it (the game side wires this, nothing else is needed):
 * <pre>
 *   private final CapabilityDispatcher forgeCaps = new CapabilityDispatcher();   // field initialiser
 *   // last line of the Entity constructor: posts AttachCapabilitiesEvent&lt;Entity&gt; on MinecraftForge.EVENT_BUS
 *   forgeCaps.gather(Entity.class, this);
 *   public &lt;T&gt; LazyOptional&lt;T&gt; getCapability(Capability&lt;T&gt; cap, Direction side) { return forgeCaps.getCapability(cap, side); }
 *   public &lt;T&gt; LazyOptional&lt;T&gt; getCapability(Capability&lt;T&gt; cap) { return forgeCaps.getCapability(cap, null); }
 *   // save (m_20240_):  if (!forgeCaps.isEmpty()) tag.m_128365_("ForgeCaps", forgeCaps.serializeNBT());
 *   // load (m_20258_):  if (tag.m_128441_("ForgeCaps")) forgeCaps.deserializeNBT(tag.m_128469_("ForgeCaps"));
 * </pre>
 * While the attach event runs the dispatcher is still empty, so getCapability answers empty then,
 * as in Forge. Each provider that is INBTSerializable is saved as a CompoundTag under its key
 * ("theunknownmod:eyes_of_the_stag").
 */
public class CapabilityDispatcher implements ICapabilitySerializable<CompoundTag> {
    private final Map<ResourceLocation, ICapabilityProvider> providers = new LinkedHashMap<>();

    public CapabilityDispatcher() {
    }

    /** Posts AttachCapabilitiesEvent<type> for object on MinecraftForge.EVENT_BUS and keeps what listeners attached. */
    public <T> void gather(Class<T> type, T object) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, object);
        MinecraftForge.EVENT_BUS.post(event);
        providers.putAll(event.getCapabilities());
    }

    public boolean isEmpty() {
        return providers.isEmpty();
    }

    /** The first attached provider's answer that is present, else empty. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : providers.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            // A null answer is skipped here; Forge's dispatcher throws when a provider returns
            // null.
            if (r != null && r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet()) {
            if (e.getValue() instanceof INBTSerializable<?> s) {
                tag.m_128365_(e.getKey().toString(), s.serializeNBT());
            }
        }
        return tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserializeNBT(CompoundTag tag) {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet()) {
            String key = e.getKey().toString();
            if (e.getValue() instanceof INBTSerializable<?> s && tag.m_128441_(key)) {
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(tag.m_128469_(key));
            }
        }
    }
}
