/*
 * Single shared extractor factory for the ExoPlayer build packaged by AppLovin; the URI-aware
 * overload defers to shared default logic.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

@SuppressWarnings("rawtypes")
public final class ExtractorsFactoryImpl implements com.applovin.exoplayer2.e.l {
  public static final ExtractorsFactoryImpl INSTANCE = new ExtractorsFactoryImpl();

  @Override
  public h_2[] a(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final h_2[] createExtractors() {
    // Returns the library's default extractor list, which does not depend on any URI or headers.
    return com.applovin.exoplayer2.e.g.e.g();
  }
}
