/*
 * Schedules one delayed run of a command for a forwarding future: resolve wraps the command, the
 * executor wrapper and the completer in a CompletingRunnable and submits it with the stored delay
 * and unit.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduler implements ForwardingScheduledFuture.Resolver {
    public final ScheduledExecutorWrapper executor;
    public final Runnable command;
    public final long delay;
    public final TimeUnit unit;

    public DelayedScheduler(ScheduledExecutorWrapper wrapper,
                            Runnable runnable,
                            long delay, TimeUnit timeUnit) {
        this.executor = wrapper;
        this.command = runnable;
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture resolve(ForwardingScheduledFuture.Completer completer) {
        // A new task is built on every call, so resolving twice schedules the command twice.
        CompletingRunnable task = new CompletingRunnable(executor, command, completer);
        return executor.scheduler.schedule(task, delay, unit);
    }
}
