/*
 * Single-method interface returning a Play services Task that completes asynchronously with a
 * string token.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<String> fetchToken();
}
