/*
 * Describes one event-bus subscriber method: its reflective Method, event type, thread mode,
 * priority and sticky flag. Equality uses a lazily built text key made from the declaring class,
 * the method name and the event type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public String cachedKey;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized, so the key is built at most once even when two threads compare the same
     * instance. For example, method onEvent in class a.B taking String yields
     * "a.B#onEvent(java.lang.String".
     */
    public final synchronized void buildMethodKey() {
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            cachedKey = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            buildMethodKey();
            ((SubscriberMethod) other).buildMethodKey();
            // Both keys are built before comparing, so two instances are equal when their
            // declaring class, method name and event type match, even if the Method objects
            // differ.
            return cachedKey.equals(((SubscriberMethod) other).cachedKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode depends only on the declaring class and the method name, which are both
        // part of the key, so equal instances always share a hash.
        return method.hashCode();
    }
}
