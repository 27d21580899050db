// Stand-in for Forge's EventBus: @SubscribeEvent handlers called in priority order; cancelled events skip the rest.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class EventBus {

    private static final class Handler {
        final Object target;
        final Method method;
        final SubscribeEvent info;

        Handler(Object target, Method method, SubscribeEvent info) {
            this.target = target;
            this.method = method;
            this.info = info;
        }
    }

    private final List<Handler> handlers = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    /** An object registers its instance handlers; a Class registers its static ones. Registering again does nothing. */
    public void register(Object target) {
        if (!registered.add(target))
            return;
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            // Forge throws at registration for a handler that does not take exactly one Event;
            // here no parameter check is made.
            if (info != null && Modifier.isStatic(method.getModifiers()) == statics) {
                method.setAccessible(true);
                handlers.add(new Handler(statics ? null : target, method, info));
            }
        }
        // Stable sort: equal priorities keep the order they were registered in.
        handlers.sort(Comparator.comparingInt(h -> h.info.priority().ordinal()));
    }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (!h.method.getParameterTypes()[0].isInstance(event) || (event.isCanceled() && !h.info.receiveCanceled()))
                continue;
            try {
                h.method.invoke(h.target, event);
            } catch (InvocationTargetException e) {
                // Every handler exception reaches the poster wrapped in a RuntimeException, where
                // Forge rethrows an unchecked one unchanged.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
