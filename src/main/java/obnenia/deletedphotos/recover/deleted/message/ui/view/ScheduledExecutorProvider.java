/*
 * Component factory, used through one shared INSTANCE, that ignores its container and returns a
 * ScheduledExecutorService taken from the executors registrar.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements ComponentFactory {
    public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.ComponentFactory
    public final Object create(ComponentContainer container) {
        // Returns the value of ExecutorsRegistrar.c.get(); the cast throws if that value is not a
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
