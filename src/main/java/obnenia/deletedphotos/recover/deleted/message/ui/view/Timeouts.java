/*
 * Three minutes in milliseconds, 180000, as a shared timeout constant.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
