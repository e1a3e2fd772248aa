/*
 * Zero-argument Kotlin function object whose invoke builds a new coroutine scope through
 * AppUtils.createScope; RecoveryApp passes its shared INSTANCE to a lazy initializer.
 */
package com.renbevia.msg.photo.recovery;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentFactory extends Lambda implements Function0 {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppUtils.createScope();
    }
}
