/*
 * Monotonic time source: elapsedRealtime counts milliseconds since boot, including deep sleep, so
 * changes to the wall clock do not affect it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.SystemClock;

/**
 * Time source backed by SystemClock.elapsedRealtime().
 */
public class ElapsedRealtimeClock implements TimeSource {

  @Override
  public long getTimeMillis() {
    return SystemClock.elapsedRealtime();
  }
}
