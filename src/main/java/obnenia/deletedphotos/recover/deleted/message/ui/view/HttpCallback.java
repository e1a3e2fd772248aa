/*
 * Reports an HttpCall's outcome: an IOException on failure, or the response, whose handling may
 * throw.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
