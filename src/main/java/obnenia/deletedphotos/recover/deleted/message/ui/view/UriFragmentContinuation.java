/*
 * Task continuation that returns the stored URI with a token in its fragment: on success the
 * fragment becomes fac= followed by the token, otherwise the URI comes back unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class UriFragmentContinuation implements Continuation {
    public UriFragmentContinuation(Uri uri) {
        this.uri = uri;
    }

    public Uri uri;

    @Override
    public final Object then(Task task) {
        Uri uri = this.uri;
        Uri.Builder buildUpon = uri.buildUpon();
        if (task.isSuccessful()) {
            TokenResult tokenResult = (TokenResult) task.getResult();
            String token = tokenResult.getToken();
            StringBuilder sb = new StringBuilder("fac=");
            sb.append(token);
            // fragment replaces any existing fragment, so a URI ending in #a becomes one ending in
            // #fac= plus the token.
            buildUpon.fragment(sb.toString());
        } else {
            task.getException().getMessage();
        }
        return buildUpon.build();
    }
}
