/*
 * A singleton extractors factory: the no-argument form returns whatever ac.l() returns, and the
 * form taking a URI and a map delegates to ExtractorsFactoryDefaults with this factory.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;

import java.util.Map;

public final class StaticExtractorsFactory implements com.applovin.exoplayer2.e.l {

    public static final StaticExtractorsFactory INSTANCE = new StaticExtractorsFactory();

    @Override
    public final h_2[] createExtractors() {
        return ac.l();
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
