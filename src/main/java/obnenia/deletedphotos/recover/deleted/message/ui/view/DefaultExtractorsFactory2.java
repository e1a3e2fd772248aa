/*
 * Shared extractor factory. The URI-aware entry delegates to ExtractorsHelper, and the plain entry
 * returns the library's default extractor array.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        // Passes this factory along so the helper can use createExtractors for the URI and
        // headers.
        return ExtractorsHelper.createExtractorsFor(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a.c();
    }
}
