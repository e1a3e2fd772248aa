/*
 * TimeSource that reads the wall clock, which moves if the device time changes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class SystemClock2 implements TimeSource {
    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
