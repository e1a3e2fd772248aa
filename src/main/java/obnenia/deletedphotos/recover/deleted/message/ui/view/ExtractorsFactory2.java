/*
 * Shared stateless extractor factory with two overloads: the Uri-and-map one passes itself to
 * ExtractorsFactorySupport.createExtractors, and the no-argument one returns whatever array d.d()
 * yields.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2 implements com.applovin.exoplayer2.e.l {
    public static final ExtractorsFactory2 INSTANCE = new ExtractorsFactory2();

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Falls back to the interface's default handling
        return ExtractorsFactorySupport.createExtractors(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.e.d.d();
    }
}
