/*
 * Turns each toolbar action from HomeToolBar into work on the HomeActivity it was built with.
 * Delete, select-all and unselect-all read the view pager's current page. Page 0 goes to the
 * activity's chat fragment and page 1 to its media fragment, while any other page or a null
 * fragment does nothing. Delete opens a DeleteConfirmDialog whose callback is built with that
 * fragment. More inflates a popup menu, wires its two rows and makes the activity's overlay
 * visible, and promo clicks go to ReferralLauncher.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.view.HomeToolBar;

public final class ToolbarClickListener implements HomeToolBar.OnActionListener {
    /**
     * Set once in the constructor; the actions read its pager, fragments, binding and overlay
     * through it.
     */
    public final HomeActivity activity;

    public ToolbarClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Each handled case returns by itself, so no case falls into the next; view is read only by
     * MORE, as the popup's anchor.
     */
    @Override
    public void onAction(HomeToolBar.ActionType type, View view) {
        // SEARCH falls to default and is ignored.
        switch (type) {
            case BACK:
                this.activity.onBackPressed();
                return;
            // SELECT_MODE and CLOSE_SELECT are a pair: hiding the tabs also stops swiping, and showing them
            // enables it again.
            case SELECT_MODE:
                this.activity.hideTabsAndDisableSwipe();
                return;

            case CLOSE_SELECT:
                this.activity.showTabsAndEnableSwipe();
                return;
            case DELETE:
                // Page 0 drops through to the chat branch below; page 1 takes the media branch,
                // and any other page returns at once.
                int currentItem = this.activity.getBinding().viewPager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        return;
                    }
                    MediaFragment mediaFragment = this.activity.mediaFragment;
                    if (mediaFragment != null) {
                        // The empty message with false hides the message line, leaving title and
                        // buttons. This branch opens the dialog without checking for a selection
                        // here.
                        new DeleteConfirmDialog.Builder(mediaFragment.requireContext())
                                .setTitle(mediaFragment.getString(R.string.delete_tips)).setMessage("", false)
                                .setNegativeText(mediaFragment.getString(R.string.cancel_text))
                                .setPositiveText(mediaFragment.getString(R.string.str_delete))
                                .setCallback(new DeleteSelectedCallback(mediaFragment)).show();
                        return;
                    }
                    return;
                }
                ChatUserFragment chatUserFragment = this.activity.chatFragment;
                if (chatUserFragment != null) {
                    RvChatUserAdapter rvChatUserAdapter = chatUserFragment.getAdapter();
                    // The dialog opens only when the adapter exists and has at least one selected
                    // item; with nothing selected the tap does nothing.
                    if (!(rvChatUserAdapter == null || rvChatUserAdapter.getSelectedItems().size() == 0)) {
                        new DeleteConfirmDialog.Builder(chatUserFragment.requireContext())
                                .setTitle(chatUserFragment.getString(R.string.delete_tips)).setMessage("", false)
                                .setNegativeText(chatUserFragment.getString(R.string.cancel_text))
                                .setPositiveText(chatUserFragment.getString(R.string.str_delete))
                                .setCallback(new ChatDeleteCallback(chatUserFragment)).show();
                        return;
                    }
                    return;
                }
                return;
            case SELECT_ALL:
                // SELECT_ALL selects every row of the current page's fragment. UNSELECT_ALL below
                // clears them, following the same page and null rules.
                int currentItem2 = this.activity.getBinding().viewPager.getCurrentItem();
                if (currentItem2 == 0) {
                    ChatUserFragment chatUserFragment2 = this.activity.chatFragment;
                    if (chatUserFragment2 != null) {
                        chatUserFragment2.setAllSelected(true);
                        return;
                    }
                    return;
                } else if (currentItem2 != 1) {
                    return;
                } else {
                    MediaFragment mediaFragment2 = this.activity.mediaFragment;
                    if (mediaFragment2 != null) {
                        mediaFragment2.selectAll(true);
                        return;
                    }
                    return;
                }
            case UNSELECT_ALL:
                int currentItem3 = this.activity.getBinding().viewPager.getCurrentItem();
                if (currentItem3 == 0) {
                    ChatUserFragment chatUserFragment3 = this.activity.chatFragment;
                    if (chatUserFragment3 != null) {
                        chatUserFragment3.setAllSelected(false);
                        return;
                    }
                    return;
                } else if (currentItem3 != 1) {
                    return;
                } else {
                    MediaFragment mediaFragment3 = this.activity.mediaFragment;
                    if (mediaFragment3 != null) {
                        mediaFragment3.selectAll(false);
                        return;
                    }
                    return;
                }
            case HOW_TO_USE:
                // The click is logged with a fixed event name and source before the instruction
                // screen starts.
                Analytics.logEvent("click_how", "delete_top");
                this.activity.startActivity(InstructionActivity.createIntent(this.activity));
                return;
            case MORE:
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_toolbar_more_menu, (ViewGroup) null, false);
                // Both sizes wrap content. Passing true makes the popup focusable, so touches
                // outside it dismiss it.
                PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The dismiss listener is built with the activity whose overlay view this branch
                // makes visible at the end.
                popupWindow.setOnDismissListener(new MoreMenuDismissListener(this.activity));
                // Both rows get the popup as well as the activity, so each handler is given the
                // window it was opened from.
                inflate.findViewById(R.id.cl_switch).setOnClickListener(new SwitchClickListener(popupWindow, this.activity));
                inflate.findViewById(R.id.cl_clear).setOnClickListener(new SelectModeClickListener(popupWindow, this.activity));
                // The anchor's window position is written here, x at index 0 and y at index 1.
                int[] location = new int[2];
                // Window coordinates fit showAtLocation with no gravity, which places x and y from
                // the window's top-left corner.
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                // Measuring with unspecified specs gives a width before the popup is laid
                // out. Example: an anchor at left 900 and 100 wide, with a menu 400 wide, puts the
                // menu at x = 600.
                inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Align the menu's right edge with the anchor's right edge, just below the anchor.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (left - inflate.getMeasuredWidth()) + view.getWidth(), view.getHeight() + top);
                // The overlay is shown only once the popup is up; nothing in this method hides it
                // again.
                this.activity.getBinding().overlayView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPromoClick(PromoItem promoItem) {
        // A null promo item is ignored; otherwise its link goes to ReferralLauncher with this
        // activity and a fixed string tag.
        if (promoItem != null) {
            ReferralLauncher.launch(this.activity, promoItem.link, "84_deleted_topbar");
        }
    }
}
