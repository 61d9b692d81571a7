// Stand-in for Forge's CapabilityToken (not the real Forge): captures a capability's type via an anonymous subclass.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Use as {@code new CapabilityToken<MyData>() { }}. */
public abstract class CapabilityToken<T> {
    /** The type name of T, read from the anonymous subclass's generic superclass. */
    String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType p)) {
            throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with a type argument");
        }
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType ap) arg = ap.getRawType();
        return arg.getTypeName();
    }
}
