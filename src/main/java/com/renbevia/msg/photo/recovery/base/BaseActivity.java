/*
 * Base activity that inflates a subclass's view binding, registers itself with ActivityTracker,
 * sets up the status bar, and then calls the subclass's initView. The special window setup runs
 * only for ChatMsgActivity. Light or dark status bar icons are chosen for every activity. The
 * activity is subscribed to the default EventBus only between onStart and onStop.
 */
package com.renbevia.msg.photo.recovery.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;
import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyKt;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityContract;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarHelper;
import obnenia.deletedphotos.recover.deleted.message.ui.view.WindowAttachListener;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements ActivityContract {
    /**
     * Filled on demand by LazyBindingFactory through LazyKt.lazy.
     */
    public final Lazy lazyHolder = LazyKt.lazy(LazyBindingFactory.INSTANCE);
    /**
     * Stays null until onCreate assigns it, so getBinding returns null if it is called earlier.
     */
    public T mBinding;

    public final T getBinding() {
        return (T) this.mBinding;
    }

    /**
     * Called once in onCreate, before setContentView. It must return a non-null binding because
     * its root view is dereferenced right away.
     */
    public abstract T createBinding();

    /**
     * Runs last in onCreate, after the content view and status bar are set, so subclasses can use
     * mBinding views here.
     */
    public abstract void initView();

    public boolean isChatMsgActivity() {
        return this instanceof ChatMsgActivity;
    }

    public boolean isStatusBarLight() {
        return !(this instanceof FeedbackActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mBinding = this.createBinding();
        setContentView(this.mBinding.getRoot());

        ActivityTracker.addActivity(this);

        // Status bar setup
        if (isChatMsgActivity()) {
            String[] brands = StatusBarHelper.BRANDS;
            Window window = getWindow();
            int sdkInt = android.os.Build.VERSION.SDK_INT;

            // Skipped only when "essential" is listed and the SDK is below 26
            boolean hasEssential = StatusBarHelper.SUPPORTED_TAGS.contains("essential");
            boolean isSupportedRom = hasEssential ? (sdkInt >= 26) : true;

            if (isSupportedRom) {
                // On API 28 and above the decor view must be attached before extending into the
                // cutout. If it is not attached yet, the work is deferred to a
                // WindowAttachListener.
                if (sdkInt >= 28) {
                    View rootView = window.getDecorView();
                    if (rootView != null) {
                        if (androidx.core.view.ViewCompat.isAttachedToWindow(rootView)) {
                            StatusBarHelper.extendIntoCutout(window, rootView);
                        } else {
                            rootView.addOnAttachStateChangeListener(new WindowAttachListener(window));
                        }
                    }
                }

                boolean isMiui = StatusBarHelper.isMiuiRom();

                // Any MIUI ROM fails this test, as does a non-empty ROM_VERSION below API 23.
                // Either case falls through to the translucent status flag in the else branch.
                if (!isMiui && (TextUtils.isEmpty(StatusBarHelper.ROM_VERSION) || sdkInt >= 23)) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                    if (sdkInt >= 23) {
                        boolean isZuk = android.os.Build.MODEL != null &&
                                       android.os.Build.MODEL.toLowerCase().contains("zuk z1");

                        // A model string containing "zuk z1", or a Flyme ROM, gets the tinted bar
                        // instead of a transparent one.
                        if (!isZuk && !StatusBarHelper.isFlymeRom()) {
                            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(0); // fully transparent
                        } else {
                            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(0x40000000); // black at 25% opacity
                        }
                    } else {
                        // Below API 23 the tinted colour is used on every device, with no model or
                        // ROM check.
                        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(0x40000000); // black at 25% opacity
                    }
                } else {
                    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                  android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        // Runs for all subclasses, not only ChatMsgActivity, and after any window flags above.
        // FeedbackActivity is the only class that gets the dark variant.
        if (this.isStatusBarLight()) {
            StatusBarHelper.setStatusBarLight(this);
        } else {
            StatusBarHelper.setStatusBarDark(this);
        }

        this.initView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are delivered only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Removed from the tracker before super.onDestroy runs.
        ActivityTracker.removeActivity(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {
    }

}
