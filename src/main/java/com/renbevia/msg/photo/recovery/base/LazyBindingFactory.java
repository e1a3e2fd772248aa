package com.renbevia.msg.photo.recovery.base;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ZeroArgFunction;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ZeroArgLambda;

/**
 * Stateless shared supplier; every invoke calls AppUtils.createDefault again and returns whatever
 * it creates.
 */
public final class LazyBindingFactory extends ZeroArgLambda implements ZeroArgFunction {
    public static final LazyBindingFactory INSTANCE = new LazyBindingFactory();

    public LazyBindingFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppUtils.createDefault();
    }
}
