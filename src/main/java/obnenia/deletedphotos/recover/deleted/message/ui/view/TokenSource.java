/*
 * Supplies a token in two ways: getToken may return null at once, and getTokenTask delivers the
 * token through a Play services Task. Listeners register through addTokenListener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenSource {

    @Nullable
    @KeepForSdk
    String getToken();

    @NonNull
    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    interface TokenListener {
    }

    @KeepForSdk
    void addTokenListener(TokenListener listener);

}
