/*
 * Stateless singleton extractors factory: the Uri and response headers overload hands this factory
 * to ExtractorsFactoryDefaults.createExtractors, and createExtractors takes its array from a
 * static call in the player library.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory4 implements com.applovin.exoplayer2.e.l {

    public static final DefaultExtractorsFactory4 INSTANCE = new DefaultExtractorsFactory4();

    @Override
    public h_2[] a(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.c();
    }
}
