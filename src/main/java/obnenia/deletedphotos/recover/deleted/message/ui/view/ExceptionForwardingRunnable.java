/*
 * Wraps a Runnable so that an Exception it throws goes to the wrapper owner's setException instead
 * of to the caller's thread.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ExceptionForwardingRunnable implements Runnable {
    public final Runnable run;

    public final FutureWrappers.Wrapper wrapper;

    public ExceptionForwardingRunnable(Runnable runnable, FutureWrappers.Wrapper wrapper) {
        run = runnable;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        Runnable runnable = run;
        FutureWrappers.Wrapper currentWrapper = wrapper;
        // Only Exception is caught, so Errors still propagate; the cast requires the wrapper to be
        // a FutureWrappers.Impl.
        try {
            runnable.run();
        } catch (Exception e) {
            ((FutureWrappers.Impl) currentWrapper).owner.setException(e);
        }
    }

}
