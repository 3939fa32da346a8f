// Stand-in for RxBus (com.hwangjr.rxbus 1.x), which is not served: the event bus behind RxBus.get().
// Subscribers are the @Subscribe methods of registered objects, keyed by tag and by their single
// parameter type; post(tag, event) reaches every subscriber of that tag whose parameter type is
// assignable from the event's class. MAIN_THREAD subscribers run on the main Looper (inline when
// posted from it), IMMEDIATE ones inline, the background ones (IO and the like) on one background
// thread, so that each subscriber gets its events in the order they were posted.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Bus {

    private final List<Subscriber> subscribers = new ArrayList<>();
    private Handler mainHandler;
    private ExecutorService background;

    public void register(Object object) {
        if (object == null) throw new NullPointerException("Object to register must not be null.");
        List<Subscriber> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = object.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe s = m.getAnnotation(Subscribe.class);
                if (s == null) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalArgumentException("Method " + m + " has @Subscribe annotation but requires "
                            + params.length + " arguments.  Methods must require a single argument.");
                }
                // an override is one subscriber, found on the most derived class
                if (!seen.add(m.getName() + "/" + params[0].getName())) continue;
                m.setAccessible(true);
                Tag[] tags = s.tags();
                if (tags.length == 0) {
                    found.add(new Subscriber(object, m, params[0], Tag.DEFAULT, s.thread()));
                }
                for (Tag tag : tags) {
                    found.add(new Subscriber(object, m, params[0], tag.value(), s.thread()));
                }
            }
        }
        synchronized (subscribers) {
            for (Subscriber sub : subscribers) {
                if (sub.target == object) return;
            }
            subscribers.addAll(found);
        }
    }

    public void unregister(Object object) {
        if (object == null) throw new NullPointerException("Object to unregister must not be null.");
        synchronized (subscribers) {
            for (int i = subscribers.size() - 1; i >= 0; i--) {
                Subscriber sub = subscribers.get(i);
                if (sub.target == object) {
                    sub.valid = false;
                    subscribers.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        if (event == null) throw new NullPointerException("Event to post must not be null.");
        List<Subscriber> matching = new ArrayList<>();
        synchronized (subscribers) {
            for (Subscriber sub : subscribers) {
                if (sub.tag.equals(tag) && sub.type.isInstance(event)) matching.add(sub);
            }
        }
        for (Subscriber sub : matching) {
            dispatch(sub, event);
        }
    }

    private void dispatch(final Subscriber sub, final Object event) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                sub.deliver(event);
            }
        };
        switch (sub.thread) {
            case IMMEDIATE:
            case TRAMPOLINE:
                delivery.run();
                break;
            case MAIN_THREAD:
            case HANDLER:
                if (Looper.myLooper() == Looper.getMainLooper()) delivery.run();
                else mainHandler().post(delivery);
                break;
            default:
                background().execute(delivery);
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private synchronized ExecutorService background() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "rxbus-io");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return background;
    }

    private static boolean isFramework(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.");
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final Class<?> type;
        final String tag;
        final EventThread thread;
        volatile boolean valid = true;

        Subscriber(Object target, Method method, Class<?> type, String tag, EventThread thread) {
            this.target = target;
            this.method = method;
            this.type = type;
            this.tag = tag;
            this.thread = thread;
        }

        /** An event still queued when its subscriber is unregistered is dropped. */
        void deliver(Object event) {
            if (!valid) return;
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to " + method, cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to " + method, e);
            }
        }
    }
}
