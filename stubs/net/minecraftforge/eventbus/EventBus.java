// Stand-in for Forge's EventBus (not the real Forge): the bus behind MinecraftForge.EVENT_BUS and the mod bus.
package net.minecraftforge.eventbus;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners run in registration order (a class's methods in the order they are written). Once an
 * event is canceled the remaining listeners are skipped. A listener whose parameter is a
 * parameterized GenericEvent (AttachCapabilitiesEvent<Entity>) only gets events whose
 * getGenericType() equals its type argument. The host creates one of these
 * as the mod bus: {@code new EventBus("mod")}.
 */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : subscriberMethods(cls)) {
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
            }
            Type generic = null;
            Type pt = m.getGenericParameterTypes()[0];
            if (pt instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(params[0])) {
                Type arg = p.getActualTypeArguments()[0];
                if (arg instanceof Class<?> || arg instanceof ParameterizedType) {
                    generic = arg instanceof ParameterizedType ap ? ap.getRawType() : arg;
                }
            }
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            // @SubscribeEvent has no priority here, so only registration and declaration order
            // decide when a listener runs; Forge runs higher EventPriority listeners first.
            listeners.add(new Listener(params[0], generic, event -> invoke(m, receiver, event)));
        }
    }

    /**
     * The @SubscribeEvent methods of cls in source declaration order (the order of the class file),
     * so listeners in one class run in the order they are written, the same on every run.
     */
    private static List<Method> subscriberMethods(Class<?> cls) {
        List<Method> found = new ArrayList<>();
        for (Method m : cls.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) found.add(m);
        }
        List<String> order = declarationOrder(cls);
        found.sort(Comparator.<Method>comparingInt(m -> {
            int i = m.getDeclaringClass() == cls ? order.indexOf(m.getName() + descriptor(m)) : -1;
            return i < 0 ? Integer.MAX_VALUE : i;
        }).thenComparing(Method::getName));
        return found;
    }

    private static String descriptor(Method m) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) sb.append(descriptor(p));
        return sb.append(')').append(descriptor(m.getReturnType())).toString();
    }

    private static String descriptor(Class<?> c) {
        if (c.isArray()) return c.getName().replace('.', '/');
        if (!c.isPrimitive()) return "L" + c.getName().replace('.', '/') + ";";
        if (c == void.class) return "V";
        if (c == boolean.class) return "Z";
        if (c == long.class) return "J";
        return String.valueOf(Character.toUpperCase(c.getName().charAt(0))); // B C D F I S
    }

    /** Method name+descriptor pairs in class-file order (javac writes them in source order). */
    private static List<String> declarationOrder(Class<?> cls) {
        List<String> out = new ArrayList<>();
        ClassLoader loader = cls.getClassLoader() != null ? cls.getClassLoader() : ClassLoader.getSystemClassLoader();
        try (InputStream in = loader.getResourceAsStream(cls.getName().replace('.', '/') + ".class")) {
            if (in == null) return out;
            DataInputStream d = new DataInputStream(new BufferedInputStream(in));
            d.readInt();
            d.readUnsignedShort();
            d.readUnsignedShort();
            int cpCount = d.readUnsignedShort();
            String[] utf8 = new String[cpCount];
            for (int i = 1; i < cpCount; i++) {
                int tag = d.readUnsignedByte();
                switch (tag) {
                    case 1 -> utf8[i] = d.readUTF();
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> d.skipBytes(4);
                    case 5, 6 -> { d.skipBytes(8); i++; }
                    case 7, 8, 16, 19, 20 -> d.skipBytes(2);
                    case 15 -> d.skipBytes(3);
                    default -> { return out; }
                }
            }
            d.skipBytes(6);
            d.skipBytes(2 * d.readUnsignedShort());
            readMembers(d, null, null);
            readMembers(d, utf8, out);
        } catch (IOException e) {
            // no class bytes: fall back to name order
        }
        return out;
    }

    /** Reads a fields or methods table, adding name+descriptor of each to out when out is given. */
    private static void readMembers(DataInputStream d, String[] utf8, List<String> out) throws IOException {
        int count = d.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            d.skipBytes(2);
            int name = d.readUnsignedShort();
            int desc = d.readUnsignedShort();
            if (out != null) out.add(utf8[name] + utf8[desc]);
            int attrs = d.readUnsignedShort();
            for (int a = 0; a < attrs; a++) {
                d.skipBytes(2);
                d.skipBytes(d.readInt());
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = declaredAcceptType(listener.getClass());
        if (type != null) {
            listeners.add(new Listener(type, null, e -> ((Consumer<Event>) listener).accept(e)));
        } else {
            // A lambda or method reference: its parameter type is erased, so the type is learned by
            // trying each event class once (see invokeUntyped) and remembered.
            listeners.add(new Listener(null, null, (Consumer<Event>) listener));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, e -> ((Consumer<Event>) listener).accept(e)));
    }

    /** For explicit (non-lambda) Consumer classes: the parameter type of their accept method. */
    private static Class<?> declaredAcceptType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("accept") && !m.isBridge() && !m.isSynthetic()
                        && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    return m.getParameterTypes()[0];
                }
            }
        }
        return null;
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            // Every remaining listener is skipped, while Forge still calls listeners registered
            // with receiveCanceled.
            if (event.isCanceled()) break;
            if (l.type == null) {
                invokeUntyped(l, event);
                continue;
            }
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && (!(event instanceof GenericEvent<?> ge) || !l.generic.equals(ge.getGenericType()))) continue;
            l.action.accept(event);
        }
        return event.isCanceled();
    }

    /**
     * Calls a lambda listener whose event type is unknown. A ClassCastException whose top frame is
     * this method comes from the lambda's own parameter cast, so the event is not for it; any other
     * ClassCastException was thrown inside the listener and is rethrown.
     */
    private void invokeUntyped(Listener l, Event event) {
        Boolean ok = l.accepts.get(event.getClass());
        if (ok == Boolean.FALSE) return;
        try {
            l.action.accept(event);
            if (ok == null) l.accepts.put(event.getClass(), Boolean.TRUE);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            if (ok == null && st.length > 0 && st[0].getClassName().equals(EventBus.class.getName())
                    && st[0].getMethodName().equals("invokeUntyped")) {
                l.accepts.put(event.getClass(), Boolean.FALSE);
                return;
            }
            throw e;
        }
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listeners.size() + " listeners]";
    }

    private static final class Listener {
        final Class<?> type;
        final Type generic;
        final Consumer<Event> action;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(Class<?> type, Type generic, Consumer<Event> action) {
            this.type = type;
            this.generic = generic;
            this.action = action;
        }
    }
}
