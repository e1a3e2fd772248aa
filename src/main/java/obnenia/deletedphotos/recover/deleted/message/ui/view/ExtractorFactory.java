/*
 * Singleton whose a delegates to ExtractorFactoryDefaults.create with itself, the URI and the map,
 * while createExtractors returns the array from com.applovin.exoplayer2.e.f.d.e().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {
    public static final ExtractorFactory INSTANCE = new ExtractorFactory();

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryDefaults.create(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d.e();
    }
}
