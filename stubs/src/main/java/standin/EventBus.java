/*
 * Stand-in for part of the host (the Forge event bus), not the host itself: one plain bus that
 * lets the mod's listeners run on the launcher in this package.
 */
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Listeners are called in the order they were added. A listener receives every event that is an
 * instance of its parameter type; for a {@link RegistryEvent.Register} parameter with a type
 * argument, only the Register event of that registry type. Once an event is cancelled, the
 * listeners after the one that cancelled it are not called. A listener's exception is logged and
 * the next listener runs.
 */
public final class EventBus implements IEventBus {

    private static final Logger LOGGER = LogManager.getLogger("EventBus");

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == null || type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
            throw new IllegalArgumentException("Cannot tell the event type of listener " + listener + " on the " + name + " bus");
        Consumer<Event> call = (Consumer<Event>) listener;
        add(new Listener(type, null, listener.toString(), call::accept));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Object instance = isClass ? null : target;
        int found = 0;
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class))
                    continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass)
                    continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
                m.setAccessible(true);
                Type generic = genericArgument(m.getGenericParameterTypes()[0]);
                String label = c.getName() + "." + m.getName();
                add(new Listener(m.getParameterTypes()[0], generic, label, event -> invoke(m, instance, event)));
                found++;
            }
        }
        LOGGER.debug("Registered {} listener(s) of {} on the {} bus", found, cls.getName(), name);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (!l.accepts(event))
                continue;
            if (event.isCanceled())
                break;
            try {
                l.call.accept(event);
            } catch (Throwable t) {
                LOGGER.error("Exception in listener " + l.label + " for " + event.getClass().getName()
                        + " on the " + name + " bus", t);
            }
        }
        return event.isCanceled();
    }

    private void add(Listener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The raw class of the parameter's first type argument for a Register event, else null. */
    private static Type genericArgument(Type parameter) {
        if (!(parameter instanceof ParameterizedType))
            return null;
        ParameterizedType p = (ParameterizedType) parameter;
        if (!RegistryEvent.Register.class.isAssignableFrom(rawClass(p.getRawType())))
            return null;
        Type[] args = p.getActualTypeArguments();
        if (args.length != 1)
            return null;
        return rawClass(args[0]);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class)
            return (Class<?>) t;
        if (t instanceof ParameterizedType)
            return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) {
            Type[] upper = ((WildcardType) t).getUpperBounds();
            return upper.length == 0 ? Object.class : rawClass(upper[0]);
        }
        return Object.class;
    }

    private static final class Listener {
        final Class<?> type;
        /** The registry type a Register listener wants; null for any. */
        final Type registryType;
        final String label;
        final Consumer<Event> call;

        Listener(Class<?> type, Type registryType, String label, Consumer<Event> call) {
            this.type = type;
            this.registryType = registryType == Object.class ? null : registryType;
            this.label = label;
            this.call = call;
        }

        boolean accepts(Event event) {
            if (!type.isInstance(event))
                return false;
            if (registryType != null && event instanceof RegistryEvent.Register)
                return ((RegistryEvent.Register<?>) event).getGenericType() == registryType;
            return true;
        }
    }
}
