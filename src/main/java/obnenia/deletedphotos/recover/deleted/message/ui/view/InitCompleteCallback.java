/*
 * Bridges the mobile ads SDK's initialization-complete event to the app's InitListener, wrapping
 * the SDK status in an InitResult with both of its flags set to true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteCallback implements OnInitializationCompleteListener {
    public final AdsInitializer initializer;
    public final InitListener callback;

    private void deliverStatus(InitListener listener, InitializationStatus initializationStatus) {
        // A null listener is allowed; in that case the event is dropped.
        if (listener != null) {
            listener.onInitialized(new InitResult(true, true, initializationStatus));
        }
    }

    public InitCompleteCallback(AdsInitializer initializer, InitListener listener) {
        this.initializer = initializer;
        this.callback = listener;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        deliverStatus(this.callback, initializationStatus);
    }
}
