/*
 * A one-shot attach listener: the first attach of the view it is registered on triggers the cutout
 * setup for the held Window.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.Window;

/**
 * Applies StatusBarHelper.extendIntoCutout once the decor view is attached, then leaves.
 */
public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The listener removes itself first, so a later reattach does nothing more.
        view.removeOnAttachStateChangeListener(this);
        StatusBarHelper.extendIntoCutout(window, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
