package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small string helpers.
 */
public final class LogUtil {
    private LogUtil() {
    }

    /** A string resource read through the view's context. */
    public static String getString(View view, int resId, String expression) {
        String string = view.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }

    /** Sets a string resource, read through the dialog's context, as the text of the view. */
    public static void setTextRes(Dialog dialog, int resId, TextView textView) {
        textView.setText(dialog.getContext().getString(resId));
    }

    /** A builder that starts with prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the parts to sb and returns the whole. */
    public static String buildPath(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** One step of a 31-based hash: (hash + the object's hash) times multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
