/*
 * Extractor factory that makes a new single-element array holding one new ExtractorImpl on each
 * call. A shared defaultFactory instance is provided, and the URI-aware variant delegates to
 * ExtractorsUtil, passing this factory.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory5 implements ExtractorsFactoryBase {

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[] {new ExtractorImpl()};
    }

    @Override
    public Extractor[] createExtractorsFor(Uri uri, Map map) {
        return ExtractorsUtil.createExtractors(this, uri, map);
    }


    public static final DefaultExtractorsFactory5 defaultFactory = new DefaultExtractorsFactory5();



}
