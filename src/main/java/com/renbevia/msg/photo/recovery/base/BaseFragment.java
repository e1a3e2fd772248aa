/*
 * Fragment base that inflates a subclass view binding and stays registered with the default
 * EventBus for as long as its view exists. initView runs each time a view is created. loadData
 * runs on the first onResume and not again until the fragment is destroyed, even if its view is
 * torn down and rebuilt in between.
 */
package com.renbevia.msg.photo.recovery.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;


public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T baseBinding;
    /**
     * Reset only in onDestroy, not in onDestroyView, so a rebuilt view gets initView again but no
     * second loadData.
     */
    public boolean isDataLoaded;

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * First-resume work; a fragment sets itself up here or in initView.
     */
    public void loadData() {
    }

    /**
     * Runs once the view is created, before the first loadData.
     */
    public void initView() {
    }

    public final T getBaseBinding() {
        return (T) this.baseBinding;
    }

    /**
     * The binding of the current view; only valid between onCreateView and onDestroyView.
     */
    public final T requireBinding() {
        if (this.baseBinding == null) {
            throw new IllegalStateException("Fragment " + this + " has no view binding");
        }
        return this.baseBinding;
    }

    public void onResume() {
        super.onResume();
        if (!this.isDataLoaded) {
            this.loadData();
            // Set only after loadData returns. If loadData throws, the flag stays false and the
            // next onResume tries again.
            this.isDataLoaded = true;
        }

    }

    public void onDestroy() {
        this.isDataLoaded = false;
        super.onDestroy();
    }

    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registering here and unregistering in onDestroyView pairs the two per view.
        // onMessageEvent supplies the @Subscribe method EventBus needs to accept the registration.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.baseBinding = (T) this.inflateBinding(inflater, container, savedInstanceState);
        return ((ViewBinding)this.baseBinding).getRoot();
    }
}
