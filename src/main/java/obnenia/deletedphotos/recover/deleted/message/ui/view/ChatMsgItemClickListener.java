/*
 * Handles taps on the rows of ChatMsgActivity's chat list, choosing an action by the id of the
 * tapped child view. In selection mode a tap only refreshes its row. Otherwise media rows without
 * a file hand their message type back to the caller, documents open in another app, and "more"
 * controls show a share and delete popup. Image and video covers open a details fragment holding
 * that one file, and audio controls start playback. Every branch reads the row's entity from the
 * activity's adapter and returns quietly when that entity is null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.RecoveryApp;
import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;

import java.io.File;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ChatMsgItemClickListener implements RvChatMsgAdapter.ItemClickListener {

    /**
     * Owner of the adapter, the result, the media player and the fragment manager that the
     * branches below use.
     */
    public final ChatMsgActivity activity;
    public ChatMsgItemClickListener(ChatMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ChatEntity entity) {
        RvChatMsgAdapter rvChatMsgAdapter = this.activity.mAdapter;
        // While selecting, the tap only rebinds that row with payload 4, so no open, play or menu
        // action runs.
        if (rvChatMsgAdapter.selectionMode) {
            rvChatMsgAdapter.notifyItemChanged(position, 4);
        } else {
            switch (view.getId()) {
                case R.id.cl_root_audio:
                case R.id.cl_root_voice_msg:
                case R.id.ll_unknown_content:
                case R.id.v_touch_range:
                case R.id.v_touch_range_img:
                    ChatEntity chatEntity = activity.mAdapter.items.get(position).entity;
                    // Only entries without a file path hand their media type back to the caller
                    if (chatEntity == null || chatEntity.mediaFilePath.length() != 0) {
                        return;
                    }
                    // A media id of -2 shows the file-deleted toast and keeps the screen open.
                    if (chatEntity.mediaId == -2L) {
                        ToastUtils.showToast(R.string.file_is_deleted);
                        return;
                    }
                    // Result code 99 carries the message type under "MEDIA_TYPE_FROM_MSG";
                    // finish() then returns it to the screen that started this one.
                    Intent intent = new Intent();
                    intent.putExtra("MEDIA_TYPE_FROM_MSG", chatEntity.msgType);
                    activity.setResult(99, intent);
                    activity.finish();
                    return;
                case R.id.cl_root_docs:
                    ChatEntity chatEntity2 = activity.mAdapter.items.get(position).entity;
                    if (chatEntity2 != null) {
                        // A document without a path is handled like the media rows above: toast if
                        // its media id is -2, otherwise result 99 with its type.
                        if (chatEntity2.mediaFilePath.length() == 0) {
                            if (chatEntity2.mediaId == -2L) {
                                ToastUtils.showToast(R.string.file_is_deleted);
                                return;
                            }
                            Intent intent2 = new Intent();
                            intent2.putExtra("MEDIA_TYPE_FROM_MSG", chatEntity2.msgType);
                            activity.setResult(99, intent2);
                            activity.finish();
                            return;
                        }
                        // Resolved here and passed to openFile.
                        String mime;
                        // The name is the text after the last "/". If there is none, the search
                        // returns -1 and the whole path is kept, since -1 + 1 is 0.
                        String fileName = chatEntity2.mediaFilePath.substring(chatEntity2.mediaFilePath.lastIndexOf("/") + 1);
                        // The extension is the text after the last "."; "report.v2.pdf" gives
                        // "pdf", and a name with no dot is kept whole.
                        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        // Case-insensitive, so "Setup.APK" also gets the package-archive type
                        // without asking the resolver.
                        if (StringsKt.equals(fileExtension, "apk", true)) {
                            mime = "application/vnd.android.package-archive";
                        } else {
                            // For any other extension the type comes from the content resolver for
                            // the file's URI; if there is no resolver or no known type,
                            // "text/plain" is used.
                            Uri fileUri = AppUtils.getFileUri(activity, new File(chatEntity2.mediaFilePath));
                            ContentResolver contentResolver = activity.getContentResolver();
                            mime = contentResolver != null ? contentResolver.getType(fileUri) : null;
                            if (mime == null) {
                                mime = "text/plain";
                            }
                        }
                        // The URI is built again for the open call, with a ChatMsgCallback bound
                        // to the activity; the analytics event is logged after the open request.
                        AppUtils.openFile(activity, AppUtils.getFileUri(activity, new File(chatEntity2.mediaFilePath)), mime, new ChatMsgCallback(activity));
                        Analytics.logEvent("check_deleted_media", "chat_doc");
                        return;
                    }
                    return;
                case R.id.iv_docs_more:
                case R.id.v_audio_touch_more:
                case R.id.v_voice_msg_touch_more:
                    ChatEntity chatEntity3 = activity.mAdapter.items.get(position).entity;
                    if (chatEntity3 != null) {
                        // Inflated with no parent, so the popup alone decides its layout
                        // parameters.
                        View view2 = activity.getLayoutInflater().inflate(R.layout.layout_media_more_menu, null, false);
                        // The popup wraps its content and is created focusable.
                        PopupWindow menu = new PopupWindow(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        ConstraintLayout shareLayout = (ConstraintLayout) view2.findViewById(R.id.cl_share);
                        ConstraintLayout deleteLayout = (ConstraintLayout) view2.findViewById(R.id.cl_delete);
                        // Both the share and the delete listener get the popup and this row's
                        // entity.
                        shareLayout.setOnClickListener(new ChatMsgShareClickListener(activity, menu, chatEntity3));
                        deleteLayout.setOnClickListener(new ChatMsgPopupClickListener(activity, menu, chatEntity3));
                        int[] tempInt = new int[2];
                        view.getLocationInWindow(tempInt);
                        int locationY = tempInt[1];
                        // Two zero measure specs are UNSPECIFIED, so the menu takes its natural
                        // size; without this the measured width and height read below would still
                        // be 0.
                        view2.measure(0, 0);
                        // Rows whose message type is 16 get no extra shift; all others move right
                        // by 6 dp.
                        int popupHorizontalOffset = chatEntity3.msgType == 16 ? 0 : AppUtils.dpToPx(6.0f);
                        // x starts half the menu's width left of the tapped view's left edge;
                        // adding half the view's width centres the menu on the view. Example: view
                        // at x 100 and 40 wide, menu 120 wide gives 100 - 60 + 20 = 60, so the
                        // menu spans 60 to 180, centred on 120.
                        int paddingStart = tempInt[0] - (view2.getMeasuredWidth() / 2);
                        // Gravity 0 places x and y from the window's top-left; y is the view's top
                        // minus the menu height, so the menu sits just above the tapped view.
                        menu.showAtLocation(view, 0, (view.getWidth() / 2) + paddingStart + popupHorizontalOffset, locationY - view2.getMeasuredHeight());
                        return;
                    }
                    return;
                case R.id.iv_video_cover:
                case R.id.v_image_touch_range:
                    // The row is kept as well as its entity, because its selected flag goes into
                    // the details item.
                    ChatRow chatRow = activity.mAdapter.items.get(position);
                    ChatEntity chatEntity4 = chatRow.entity;
                    if (chatEntity4 != null) {
                        // The list holds only this file, so the details open at index 0 and have
                        // nothing to page to.
                        ArrayList<DisplayMediaFile> files = new ArrayList<>();
                        String fileName4 = chatEntity4.mediaFilePath.substring(chatEntity4.mediaFilePath.lastIndexOf("/") + 1);
                        Uri fileUri4 = AppUtils.getFileUri(RecoveryApp.getInstance(), new File(chatEntity4.mediaFilePath));
                        files.add(new DisplayMediaFile(chatEntity4.msgType, fileName4, chatEntity4.mediaFilePath, chatEntity4.duration, true, chatEntity4.duration, 0L, chatRow.selected, 0, false, false, fileUri4, 1088));
                        // Stops any audio playing in the list before the details screen covers it.
                        activity.getMediaPlayerManager().stopPlayback();
                        int mediaType = chatEntity4.msgType;
                        ChatMsgViewCallbacks detailsCallback = new ChatMsgViewCallbacks(activity);
                        ChatFileOperationCallback operationCallback = new ChatFileOperationCallback(activity, position);
                        FileDetailsDialogFragment detailsFragment = new FileDetailsDialogFragment();
                        detailsFragment.fileType = mediaType;
                        detailsFragment.currentPosition = 0;
                        detailsFragment.currentItem = files.get(0);
                        detailsFragment.dataList.addAll(files);
                        // The dismiss listener keeps this row's position, and the presenter keeps
                        // the activity.
                        detailsFragment.dismissListener = operationCallback;
                        detailsFragment.presenter = detailsCallback;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        // Added over the whole content area and put on the back stack, so Back
                        // removes it.
                        transaction.add(android.R.id.content, detailsFragment).addToBackStack(null).commit();
                        // commit() is asynchronous: running it now attaches the fragment, so it
                        // has a context for the ad.
                        fragmentManager.executePendingTransactions();
                        Context it = detailsFragment.getContext();
                        if (it != null) {
                            AdManager.getInstance().showAd(it);
                        }
                        // The activity keeps a reference to the open details fragment.
                        activity.setDetailsFragment(detailsFragment);
                        // Type 1 is logged as "chat_image", 2 as "chat_video", and 32 or 64 as
                        // "chat_sticker"; any other type logs nothing.
                        int i = chatEntity4.msgType;
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 32 || i == 64) {
                                    Analytics.logEvent("check_deleted_media", "chat_sticker");
                                    return;
                                }
                                return;
                            }
                            Analytics.logEvent("check_deleted_media", "chat_video");
                            return;
                        }
                        Analytics.logEvent("check_deleted_media", "chat_image");
                        return;
                    }
                    return;
                case R.id.v_audio_touch_ctrl:
                case R.id.v_voice_msg_touch_ctrl:
                    // The play controls share the file-deleted check on media id -2; otherwise
                    // playback is asked for by adapter position, not by file path.
                    ChatEntity chatEntity5 = activity.mAdapter.items.get(position).entity;
                    if (chatEntity5 != null) {
                        if (chatEntity5.mediaId == -2L) {
                            ToastUtils.showToast(R.string.file_is_deleted);
                            return;
                        } else {
                            activity.getMediaPlayerManager().playAudio(position);
                            return;
                        }
                    } else {
                        return;
                    }
                // Taps on any other view id do nothing.
                default:
                    break;
            }
        }
    }
}
