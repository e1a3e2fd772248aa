/*
 * Singleton extractors factory. Its a(Uri, Map) method passes itself, the uri and the map to
 * ExtractorFactoryDefaults.createExtractors. The no-argument createExtractors returns the array
 * from w.c().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.w;

import java.util.Map;

public final class StaticExtractorsFactory2 implements com.applovin.exoplayer2.e.l {
    public static final StaticExtractorsFactory2 INSTANCE = new StaticExtractorsFactory2();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return w.c();
    }
}
