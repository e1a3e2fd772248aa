/*
 * Each call to get builds a new fixed pool of four threads from a NamedThreadFactory labelled
 * "Firebase Background" under a StrictMode thread policy, passes it through ExecutorsRegistrar.a,
 * and returns that result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;

public final class BackgroundExecutorSupplier implements Supplier {
    public static final BackgroundExecutorSupplier INSTANCE = new BackgroundExecutorSupplier();

    @Override
    public final Object get() {
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
        int sdkInt = Build.VERSION.SDK_INT;
        // Network checks are always on; resource mismatch checks are added from API 23 and
        // unbuffered I/O checks from API 26. Violations are only logged.
        if (sdkInt >= 23) {
            builder.detectResourceMismatches();
            if (sdkInt >= 26) {
                builder.detectUnbufferedIo();
            }
        }
        StrictMode.ThreadPolicy threadPolicy = builder.penaltyLog().build();
        return ExecutorsRegistrar.a(Executors.newFixedThreadPool(4, new NamedThreadFactory("Firebase Background", 10, threadPolicy)));
    }
}
