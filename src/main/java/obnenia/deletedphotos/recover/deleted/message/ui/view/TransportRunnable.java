/*
 * Runs one scheduling step for a transport event. It looks up the backend named by the event
 * context, lets that backend decorate the event, and passes the result to PersistEventTask inside
 * the scheduler's guarded critical section. A missing backend, or an exception from the lookup,
 * the decoration or the persist step, is logged as a warning instead of propagating.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;
import java.util.logging.Logger;

public final class TransportRunnable implements Runnable {
    public final EventScheduler transportRuntime;
    public final EventContext event;
    public final ScheduleCallback callback;
    public final TransportEvent payload;
    public TransportRunnable(EventScheduler scheduler,
                             EventContext context,
                             ScheduleCallback callback,
                             TransportEvent transportEvent) {
        this.transportRuntime = scheduler;
        this.event = context;
        this.callback = callback;
        this.payload = transportEvent;
    }

    @Override
    public final void run() {
        EventScheduler scheduler = this.transportRuntime;
        EventContext context = this.event;
        ScheduleCallback callback = this.callback;
        TransportEvent transportEvent = this.payload;
        // A null scheduler throws here, outside the try, so that failure reaches the caller
        // instead of being logged.
        Objects.requireNonNull(scheduler);
        try {
            // Backends are looked up by name; an unregistered name skips decoration and
            // persisting, and only a warning naming the backend is logged.
            EventBackend backend = scheduler.backends.get(context.getBackendName());
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", context.getBackendName());
                EventScheduler.LOGGER.warning(format);
                Objects.requireNonNull((ScheduleCallbackImpl) callback);
            } else {
                TransportEvent decorated = backend.decorate(transportEvent);
                // The decorated event, not the original, is what PersistEventTask receives, and it
                // runs through guard.runCriticalSection instead of directly.
                scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, context, decorated));
                Objects.requireNonNull((ScheduleCallbackImpl) callback);
            }
        } catch (Exception e) {
            Logger logger = EventScheduler.LOGGER;
            // Only the exception message is logged, so an exception with no message is logged as
            // "Error scheduling event null".
            StringBuilder message = new StringBuilder("Error scheduling event ");
            message.append(e.getMessage());
            logger.warning(message.toString());
            Objects.requireNonNull((ScheduleCallbackImpl) callback);
        }
    }
}
