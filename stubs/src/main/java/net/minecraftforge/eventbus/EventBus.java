// Stand-in for Forge's event bus implementation (net.minecraftforge.eventbus.EventBus): dispatch by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    // type == null: a listener added without its event class; it is tried and a failed cast skips it.
    private record Listener(Class<?> type, Type generic, Consumer<Event> call, Set<Class<?>> rejected) {
    }

    /**
     * Listeners run in the order they were added, with none of Forge's priority levels.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        Object receiver = statics ? null : target;
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) {
                continue;
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            }
            m.setAccessible(true);
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType pt) {
                Type arg = pt.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType p ? p.getRawType() : arg instanceof Class<?> ? arg : null;
            }
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> invoke(m, receiver, e), null));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException r) {
                throw r;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge works out the event type from the listener when it is added; here the type is
        // found per event class by trying the call and remembering each class whose cast fails.
        listeners.add(new Listener(null, null, (Consumer<Event>) listener, ConcurrentHashMap.newKeySet()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, e -> listener.accept((T) e), null));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // Posting stops at the first cancellation, whereas Forge keeps calling listeners that
            // asked to receive canceled events.
            if (event.isCanceled()) {
                break;
            }
            if (l.type != null && !l.type.isInstance(event)) {
                continue;
            }
            if (l.generic != null && !(event instanceof GenericEvent<?> g && l.generic.equals(g.getGenericType()))) {
                continue;
            }
            if (l.type != null) {
                l.call.accept(event);
            } else if (!l.rejected.contains(event.getClass())) {
                try {
                    l.call.accept(event);
                } catch (ClassCastException ex) {
                    // The lambda's own cast of its argument fails before its body runs: not its event type.
                    StackTraceElement[] st = ex.getStackTrace();
                    String top = st.length > 0 ? st[0].getClassName() : "";
                    if (!top.equals(EventBus.class.getName()) && !top.equals(l.call.getClass().getName())) {
                        throw ex;
                    }
                    l.rejected.add(event.getClass());
                }
            }
        }
        return event.isCanceled();
    }
}
