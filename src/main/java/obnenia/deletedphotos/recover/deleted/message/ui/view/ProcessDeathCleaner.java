/*
 * A single shared instance makes sure the AuthInitializer singleton exists when it is constructed,
 * and its one method passes the Firebase Auth process-death preferences file to
 * ProcessDeathStore.clear.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class ProcessDeathCleaner {
    public final ProcessDeathStore store;
    public static final ProcessDeathCleaner INSTANCE = new ProcessDeathCleaner();

    public ProcessDeathCleaner() {
        this.store = ProcessDeathStore.INSTANCE;

        if (AuthInitializer.instance == null) {
            AuthInitializer.instance = new AuthInitializer();
        }
    }


    public final void clearProcessDeathState(Context context) {
        Objects.requireNonNull(store);
        // GMS Preconditions.checkNotNull throws NullPointerException for a null context before any
        // preferences are opened; mode 0 is Context.MODE_PRIVATE.
        Preconditions.checkNotNull(context);
        ProcessDeathStore.clear(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
    }
}
