package com.renbevia.msg.photo.recovery.base;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared supplier; every invoke calls AppUtils.createScope again and returns whatever
 * it creates.
 */
public final class LazyBindingFactory extends Lambda implements Function0 {
    public static final LazyBindingFactory INSTANCE = new LazyBindingFactory();

    public LazyBindingFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppUtils.createScope();
    }
}
