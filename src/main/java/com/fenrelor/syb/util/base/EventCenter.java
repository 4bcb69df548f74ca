/*
 * All state is the static ENTRIES list of {source, handler} pairs, shared by every caller.
 * Registration, removal and notification all walk that list. Because the list is copy-on-write,
 * each loop works on a snapshot. Removing entries inside a loop, or registering from inside a
 * handler, therefore does not disturb a walk already in progress.
 */
package com.fenrelor.syb.util.base;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus by interface: notifyClients(IFoo.class, "onBar", args) calls onBar on every
 * registered handler that implements IFoo. A handler is registered on its own (addHandler) or under a
 * source (addHandlerWithSource), and removeSource drops only what was added under that source.
 */
public class EventCenter {
    private static final List<Object[]> ENTRIES = new CopyOnWriteArrayList<>(); // {source or null, handler}

    public static void addHandler(Object handler) {
        addHandlerWithSource(null, handler);
    }

    public static void addHandlerWithSource(Object source, Object handler) {
        // Pairs compare by identity, so the same handler registered under two sources gives two
        // entries.
        for (Object[] e : ENTRIES) if (e[0] == source && e[1] == handler) return;
        ENTRIES.add(new Object[]{source, handler});
    }

    public static void removeSource(Object source) {
        // Removing while iterating is allowed here, because the copy-on-write iterator keeps
        // walking its own snapshot.
        for (Object[] e : ENTRIES) if (e[0] == source) ENTRIES.remove(e);
    }

    public static void removeHandler(Object handler) {
        for (Object[] e : ENTRIES) if (e[1] == handler) ENTRIES.remove(e);
    }

    public static void notifyClients(Class<?> iface, String method, Object... args) {
        Method target = null;
        for (Method m : iface.getMethods()) {
            // Matched by name and parameter count only, not by parameter types. Among several
            // overloads with that count, the last one returned by getMethods wins.
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) target = m;
        }
        if (target == null) throw new IllegalArgumentException(iface.getName() + " has no " + method);
        List<Object> handlers = new ArrayList<>();
        for (Object[] e : ENTRIES) {
            boolean seen = false;
            // A handler registered under several sources is collected once, so it is called only
            // once per notification.
            for (Object h : handlers) seen |= h == e[1];
            if (!seen && iface.isInstance(e[1])) handlers.add(e[1]);
        }
        for (Object handler : handlers) {
            try {
                // An exception from one handler ends the loop, and later handlers are not called.
                target.invoke(handler, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the handler's own exception: a RuntimeException is rethrown as is, and
                // anything else is wrapped.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            }
        }
    }
}
