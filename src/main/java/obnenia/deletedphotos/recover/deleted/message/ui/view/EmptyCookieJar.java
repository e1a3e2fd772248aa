/*
 * A cookie store that keeps nothing: loading returns the shared empty list, whatever the URL.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public final class EmptyCookieJar implements CookiePersistence {
    @Override
    public List<WebCookie> loadCookies(RequestUrl url) {
        return EmptyItemList.INSTANCE;
    }

    // Cookies are discarded
    @Override
    public void saveCookies(RequestUrl url, List<WebCookie> cookies) {
    }
}
