package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Both methods are annotated to return a task, never null, so callers may chain without checks.
 */
public interface TokenSource2 {
    @NonNull
    Task<TokenResult> requestToken(boolean refresh);

    @NonNull
    Task<String> getId();
}
