/*
 * Routes home-screen toolbar actions to the activity and to whichever of its two pager pages is
 * current. onAction switches on the action's ordinal to handle these actions: going back, hiding
 * or showing the tabs together with swiping, a delete confirmation, two paired actions on the chat
 * or media page, opening the instruction screen, and a popup menu placed under the tapped view.
 * Page 0 maps to the activity's chat fragment and page 1 to its media fragment. Any other page, or
 * a null fragment, makes the page-specific actions do nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter;
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;
import com.renbevia.msg.photo.recovery.ui.activity.InstructionActivity;
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.view.HomeToolBar;

public final class ToolbarClickListener implements HomeToolBar.OnActionListener {
    public final HomeActivity activity;

    public ToolbarClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAction(HomeToolBar.ActionType type, View view) {
        // Dispatch depends on ActionType declaration order, so reordering or inserting enum
        // constants changes which branch runs. Ordinal 6, and any ordinal above 8, falls to
        // default and does nothing.
        switch (type.ordinal()) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                HomeActivity homeActivity = this.activity;
                int i = HomeActivity.clickCount;
                homeActivity.hideTabsAndDisableSwipe();
                return;

            case 2:
                HomeActivity homeActivity2 = this.activity;
                int i2 = HomeActivity.clickCount;
                homeActivity2.showTabsAndEnableSwipe();
                return;
            // Builds the same delete confirmation for either page: a hidden empty message, cancel
            // and delete button strings, and a different callback class per page. The media page
            // shows it with no selection check, while the chat page needs an adapter with at least
            // one selected item.
            case 3:
                HomeActivity homeActivity3 = this.activity;
                int i3 = HomeActivity.clickCount;
                int currentItem = ((ActivityHomeBinding) homeActivity3.getBinding()).viewPager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        return;
                    }
                    MediaFragment mediaFragment = homeActivity3.mediaFragment;
                    if (mediaFragment != null) {
                        Context requireContext = mediaFragment.requireContext();
                        DeleteConfirmDialog.Builder builder = new DeleteConfirmDialog.Builder(requireContext);
                        String string = mediaFragment.getString(R.string.delete_tips);
                        DeleteConfirmDialog.Builder message = builder.setTitle(string).setMessage("", false);
                        String string2 = mediaFragment.getString(R.string.cancel_text);
                        DeleteConfirmDialog.Builder negativeText = message.setNegativeText(string2);
                        String string3 = mediaFragment.getString(R.string.str_delete);
                        negativeText.setPositiveText(string3).setCallback(new MediaFilterCallback(mediaFragment)).show();
                        return;
                    }
                    return;
                }
                ChatUserFragment chatUserFragment = homeActivity3.chatFragment;
                if (chatUserFragment != null) {
                    RvChatUserAdapter rvChatUserAdapter = chatUserFragment.getAdapter();
                    // Returns without a dialog when the adapter is null or its selection is empty.
                    if (!(rvChatUserAdapter == null || rvChatUserAdapter.getSelectedItems().size() == 0)) {
                        Context requireContext2 = chatUserFragment.requireContext();
                        DeleteConfirmDialog.Builder builder2 = new DeleteConfirmDialog.Builder(requireContext2);
                        String string4 = chatUserFragment.getString(R.string.delete_tips);
                        DeleteConfirmDialog.Builder message2 = builder2.setTitle(string4).setMessage("", false);
                        String string5 = chatUserFragment.getString(R.string.cancel_text);
                        DeleteConfirmDialog.Builder negativeText2 = message2.setNegativeText(string5);
                        String string6 = chatUserFragment.getString(R.string.str_delete);
                        negativeText2.setPositiveText(string6).setCallback(new ChatDeleteCallback(chatUserFragment)).show();
                        return;
                    }
                    return;
                }
                return;
            // Ordinals 4 and 5 mirror each other. They pass true or false to setAllSelected on the
            // chat page, and to setRefreshing on the media page.
            case 4:
                HomeActivity homeActivity4 = this.activity;
                int i4 = HomeActivity.clickCount;
                int currentItem2 = ((ActivityHomeBinding) homeActivity4.getBinding()).viewPager.getCurrentItem();
                if (currentItem2 == 0) {
                    ChatUserFragment chatUserFragment2 = homeActivity4.chatFragment;
                    if (chatUserFragment2 != null) {
                        chatUserFragment2.setAllSelected(true);
                        return;
                    }
                    return;
                } else if (currentItem2 != 1) {
                    return;
                } else {
                    MediaFragment mediaFragment2 = homeActivity4.mediaFragment;
                    if (mediaFragment2 != null) {
                        mediaFragment2.setRefreshing(true);
                        return;
                    }
                    return;
                }
            case 5:
                HomeActivity homeActivity5 = this.activity;
                int i5 = HomeActivity.clickCount;
                int currentItem3 = ((ActivityHomeBinding) homeActivity5.getBinding()).viewPager.getCurrentItem();
                if (currentItem3 == 0) {
                    ChatUserFragment chatUserFragment3 = homeActivity5.chatFragment;
                    if (chatUserFragment3 != null) {
                        chatUserFragment3.setAllSelected(false);
                        return;
                    }
                    return;
                } else if (currentItem3 != 1) {
                    return;
                } else {
                    MediaFragment mediaFragment3 = homeActivity5.mediaFragment;
                    if (mediaFragment3 != null) {
                        mediaFragment3.setRefreshing(false);
                        return;
                    }
                    return;
                }
            // Logs the click under fixed event and source strings, then starts InstructionActivity
            // with the intent it builds for this activity.
            case 7:
                Analytics.logEvent("click_how", "delete_top");
                Activity activity2 = this.activity;
                activity2.startActivity(InstructionActivity.createIntent(activity2));
                return;
            case 8:
                HomeActivity homeActivity6 = this.activity;
                int p2 = HomeActivity.clickCount;
                // Inflated with a null parent, so the menu root's layout parameters are not
                // resolved against any container.
                View inflate = homeActivity6.getLayoutInflater().inflate(R.layout.layout_toolbar_more_menu, (ViewGroup) null, false);
                // -2 is WRAP_CONTENT for both dimensions, and passing true makes the popup
                // focusable while it is shown.
                PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                popupWindow.setOnDismissListener(new MoreMenuDismissListener(homeActivity6));
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_switch);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.cl_clear);
                constraintLayout.setOnClickListener(new SwitchClickListener(popupWindow, homeActivity6));
                constraintLayout2.setOnClickListener(new DismissPopupListener(popupWindow, homeActivity6));
                // The anchor's position in window coordinates, which showAtLocation with gravity 0
                // treats as an offset from the window's top-left.
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                // measure(0, 0) passes UNSPECIFIED specs so the menu reports its natural width
                // before being shown. Without it, getMeasuredWidth returns 0 and the menu would
                // start at the anchor's right edge. Example: an anchor at x 900, y 50, 100 wide
                // and 120 tall, with a menu 400 wide, gives x = 900 - 400 + 100 = 600 and y = 50 +
                // 120 = 170.
                inflate.measure(0, 0);
                // Align the menu's right edge with the anchor's right edge, just below the anchor.
                popupWindow.showAtLocation(view, 0, (left - inflate.getMeasuredWidth()) + view.getWidth(), view.getHeight() + top);
                ((ActivityHomeBinding) homeActivity6.getBinding()).overlayView.setVisibility(0);
                return;
            default:
                return;
        }
    }

    /**
     * A null promo is ignored; otherwise its link is launched from this activity with a fixed
     * source string.
     */
    @Override
    public void onPromoClick(PromoItem promoItem) {
        if (promoItem != null) {
            ReferralLauncher.launch(this.activity, promoItem.link, "84_deleted_topbar");
        }
    }
}
