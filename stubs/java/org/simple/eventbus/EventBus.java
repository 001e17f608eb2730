// Stand-in for the AndroidEventBus library (not served here): tag + type routed events to methods
// annotated with @Subscriber, delivered on the main thread; sticky events per tag and type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBus {
    public static final String DEFAULT_TAG = "";
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** subscriber object -> its annotated methods */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /** tag + '\0' + event class name -> last sticky event */
    private final Map<String, Object> stickyEvents = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || subscribers.containsKey(subscriber)) return;
        subscribers.put(subscriber, findMethods(subscriber.getClass()));
    }

    /** Registers and then hands over every sticky event the subscriber accepts. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Object[]> sticky = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Object> e : stickyEvents.entrySet()) {
                String key = e.getKey();
                sticky.add(new Object[]{key.substring(0, key.indexOf('\0')), e.getValue()});
            }
        }
        for (Object[] s : sticky) dispatch(s[1], (String) s[0], subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        if (subscriber != null) subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        dispatch(event, tag, null);
    }

    public void postSticky(Object event, String tag) {
        if (event != null) {
            synchronized (this) {
                stickyEvents.put(tag + '\0' + event.getClass().getName(), event);
            }
        }
        post(event, tag);
    }

    /** Delivers to all subscribers, or only to {@code only} when given. */
    private void dispatch(Object event, String tag, Object only) {
        // This stub delivers every event on the main thread, synchronously when posting from it.
        // AndroidEventBus lets @Subscriber choose a thread mode instead, such as the posting
        // thread or an async thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag, only);
        } else {
            mainHandler.post(() -> deliver(event, tag, only));
        }
    }

    private void deliver(Object event, String tag, Object only) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                if (only != null && e.getKey() != only) continue;
                for (Method m : e.getValue()) {
                    if (tagOf(m).equals(tag) && accepts(m.getParameterTypes()[0], event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] t : targets) {
            synchronized (this) {
                if (!subscribers.containsKey(t[0])) continue; // unregistered by an earlier receiver
            }
            try {
                ((Method) t[1]).invoke(t[0], event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + t[1] + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + t[1], e);
            }
        }
    }

    private static String tagOf(Method m) {
        String tag = m.getAnnotation(Subscriber.class).tag();
        return tag == null ? DEFAULT_TAG : tag;
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) return !type.isPrimitive();
        return box(type).isAssignableFrom(event.getClass());
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    /** Annotated one-parameter methods of the class and its superclasses (overrides counted once). */
    private static List<Method> findMethods(Class<?> cls) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            String n = c.getName();
            if (n.startsWith("java.") || n.startsWith("android.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Subscriber.class) || m.getParameterTypes().length != 1) continue;
                if (!seen.add(m.getName() + '(' + m.getParameterTypes()[0].getName())) continue;
                m.setAccessible(true);
                found.add(m);
            }
        }
        return found;
    }
}
