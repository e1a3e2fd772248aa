/*
 * Runs the wrapped task and, if it throws an Exception, hands that exception to setException on
 * the wrapper's owner, which requires the wrapper to be a FutureWrappers.Impl.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ExceptionForwardingRunnable implements Runnable {
    public final Runnable runnable;

    public final FutureWrappers.Wrapper wrapper;

    public ExceptionForwardingRunnable(Runnable runnable, FutureWrappers.Wrapper wrapper) {
        this.runnable = runnable;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Exception e) {
            ((FutureWrappers.Impl) wrapper).owner.setException(e);
        }
    }

}
