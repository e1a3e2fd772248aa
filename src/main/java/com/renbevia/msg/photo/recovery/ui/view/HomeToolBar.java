package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.LayoutHomeToolbarBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PromoItem;

/**
 * The home screen's toolbar. Normally it shows the menu button, which opens the drawer, the title
 * with the WhatsApp the lists are for, and the how-to-use and more actions; in select mode it
 * shows close, select all and delete. Taps go to the listener as ActionType values.
 */
public final class HomeToolBar extends FrameLayout {
    private static final int[] APP_NAMES = {R.string.app_whatsapp, R.string.app_whatsapp_business, R.string.app_gb_whatsapp};

    @NonNull
    public final LayoutHomeToolbarBinding toolbarBinding;
    @Nullable
    public OnActionListener listener;
    public boolean mIsSelectMode;

    public HomeToolBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        toolbarBinding = LayoutHomeToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        toolbarBinding.ivMenu.setOnClickListener(v -> openDrawer());
        toolbarBinding.ivHowToUse.setOnClickListener(v -> dispatch(ActionType.HOW_TO_USE, v));
        toolbarBinding.ivMore.setOnClickListener(v -> dispatch(ActionType.MORE, v));
        toolbarBinding.ivClose.setOnClickListener(v -> dispatch(ActionType.BACK, v));
        toolbarBinding.ivDelete.setOnClickListener(v -> dispatch(ActionType.DELETE, v));
        toolbarBinding.ivSwitchApp.setOnClickListener(v -> {
            boolean selectAll = !v.isSelected();
            v.setSelected(selectAll);
            dispatch(selectAll ? ActionType.SELECT_ALL : ActionType.UNSELECT_ALL, v);
        });
        updateUnread();
    }

    /** Leaves select mode: the normal bar and its actions come back and select all is cleared. */
    public void hideSearch() {
        mIsSelectMode = false;
        toolbarBinding.layoutSelectMode.setVisibility(GONE);
        toolbarBinding.layoutNormal.setVisibility(VISIBLE);
        toolbarBinding.layoutActions.setVisibility(VISIBLE);
        toolbarBinding.ivSwitchApp.setSelected(false);
    }

    /** Shows which WhatsApp is current, as saved under "current_position". */
    public void updateUnread() {
        int position = AppUtils.getIntPref(getContext(), "current_position", 0);
        if (position < 0 || position >= APP_NAMES.length) {
            position = 0;
        }
        toolbarBinding.tvAppType.setText(APP_NAMES[position]);
    }

    private void dispatch(ActionType type, View view) {
        if (listener != null) {
            listener.onAction(type, view);
        }
    }

    private void openDrawer() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).openDrawer(GravityCompat.START);
                return;
            }
        }
    }

    /** The actions code (not a tap) can send through OnActionListener.onToolbarAction. */
    public enum ToolbarAction {
        CLOSE_SELECT
    }

    /** Listeners switch on the ordinal, so the order is fixed. */
    public enum ActionType {
        BACK, SELECT_MODE, CLOSE_SELECT, DELETE, SELECT_ALL, UNSELECT_ALL, SEARCH, HOW_TO_USE, MORE
    }

    public interface OnActionListener {
        void onAction(@NonNull ActionType type, @Nullable View view);

        void onPromoClick(@Nullable PromoItem promoItem);

        default void onToolbarAction(@NonNull ToolbarAction action) {
            onAction(ActionType.valueOf(action.name()), null);
        }
    }
}
