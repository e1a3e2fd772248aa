package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * App helpers.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The main-thread coroutine scope an activity creates on first use. */
    public static CoroutineScope createDefault() {
        return CoroutineScopeKt.MainScope();
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    /**
     * Calls onMediaSelected; each bit of mask marks an argument left at its default (8: the
     * selection comes from the user).
     */
    public static void onMediaSelectedDefault(MediaTypeSelector.SelectCallback callback, int type, String title,
                                              boolean isSelected, boolean isRealSelect, int mask, Object marker) {
        if ((mask & 8) != 0) {
            isRealSelect = true;
        }
        callback.onMediaSelected(type, title, isSelected, isRealSelect);
    }
}
