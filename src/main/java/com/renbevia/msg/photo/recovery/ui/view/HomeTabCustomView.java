/*
 * A custom tab view for TabLayout that inflates its own layout into itself and exposes the
 * binding. Whether the badge shows depends on two stored values, showUnreadView and unreadCount.
 * setUnreadCount only stores the number, so the badge changes on the next setShowUnreadView or
 * updateTab call. The badge text is not set here; callers reach it through getUnreadCountView.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.renbevia.msg.photo.recovery.databinding.LayoutHomeTabCustomViewBinding;

/**
 * A home tab: the tab's title, bold while selected, and, where shown, a badge with the count of
 * unread deleted messages.
 */
public final class HomeTabCustomView extends FrameLayout {
    @NonNull
    public final LayoutHomeTabCustomViewBinding binding;
    private boolean showUnreadView;
    private int unreadCount;

    public HomeTabCustomView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true adds the inflated layout to this FrameLayout at once, so the binding's
        // views are children of this view.
        binding = LayoutHomeTabCustomViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @NonNull
    public TextView getUnreadCountView() {
        return binding.tvUnread;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Does not touch the badge; call updateTab or setShowUnreadView afterwards so that a count
     * that went to or from zero takes effect.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** Whether this tab has a badge at all; without one the count is never shown. */
    public void setShowUnreadView(boolean show) {
        showUnreadView = show;
        // Both must hold for the badge to show: a count of zero or below hides it even when show
        // is true.
        binding.tvUnread.setVisibility(show && unreadCount > 0 ? VISIBLE : GONE);
    }

    public void updateTab(@Nullable TabLayout.Tab tab, boolean selected) {
        // A null tab keeps the current title but still updates the selected style and the badge.
        if (tab != null) {
            binding.tvTitle.setText(tab.getText());
        }
        binding.tvTitle.setSelected(selected);
        // With a null typeface, TextView derives the bold or normal face from the default
        // typeface, so any custom font family on tvTitle is replaced here.
        binding.tvTitle.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.tvUnread.setVisibility(showUnreadView && unreadCount > 0 ? VISIBLE : GONE);
    }
}
