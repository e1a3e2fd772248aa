/*
 * Shared extractor provider for the ExoPlayer copy bundled with AppLovin: the URI-and-headers
 * variant hands itself to ExtractorsFactoryDefaults, and the no-argument variant returns the
 * library's default extractor array.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorsProvider implements com.applovin.exoplayer2.e.l {
    public static final ExtractorsProvider instance = new ExtractorsProvider();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g.c();
    }
}
