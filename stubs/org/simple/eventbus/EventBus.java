/* Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the members this app calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers each posted event to the registered objects' {@link Subscriber} methods whose tag equals the
 * post's tag and whose parameter type accepts the event, on the thread mode each asks for.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation != null && m.getParameterTypes().length == 1) {
                        m.setAccessible(true);
                        subscriptions.add(new Subscription(subscriber, m, annotation));
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s.target == subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.annotation.tag().equals(tag) && box(s.method.getParameterTypes()[0]).isInstance(event)) {
                    matching.add(s);
                }
            }
        }
        for (Subscription s : matching) {
            switch (s.annotation.mode()) {
                case POST:
                    s.invoke(event);
                    break;
                case ASYNC:
                    async.execute(() -> s.invoke(event));
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        s.invoke(event);
                    } else {
                        mainHandler().post(() -> s.invoke(event));
                    }
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        return type == double.class ? Double.class : type;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final Subscriber annotation;

        Subscription(Object target, Method method, Subscriber annotation) {
            this.target = target;
            this.method = method;
            this.annotation = annotation;
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // a subscriber that fails is reported; the poster and the other subscribers carry on
                e.getCause().printStackTrace();
            }
        }
    }
}
