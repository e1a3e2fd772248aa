// Stand-in for the in-house dialog SDK (not the real library): the dialog config and its builder.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogConfig {
    public final DefaultIconStyle iconStyle;
    public final DefaultTextStyle textStyle;
    public final TypeMarker type;
    public final AsyncCallback callback;

    public DialogConfig(Builder builder, DefaultConstructorMarker marker) {
        this.iconStyle = builder.iconStyle;
        this.textStyle = builder.textStyle;
        this.type = builder.type;
        this.callback = builder.callback;
    }

    public static final class Builder {
        public DefaultIconStyle iconStyle;
        public DefaultTextStyle textStyle;
        public TypeMarker type;
        public AsyncCallback callback;
    }
}
