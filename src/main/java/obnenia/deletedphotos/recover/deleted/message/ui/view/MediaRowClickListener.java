package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.MediaAdapter;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

import java.io.File;

/**
 * Holds one MediaFragment, fixed in the constructor, and routes the taps on its list's rows: in
 * select mode the adapter has toggled the row and the home screen hears the new count; otherwise a
 * cover opens the file details, a document opens in another app, the play control plays a voice
 * message or audio in place and the more control offers share and delete.
 */
public final class MediaRowClickListener implements OnItemChildClickListener {

    public final MediaFragment fragment;

    public MediaRowClickListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaAdapter mediaAdapter = fragment.getAdapter();
        if (mediaAdapter.getSelectMode()) {
            fragment.updateSelectionCount();
            return;
        }
        if (!(mediaAdapter.getItem(position) instanceof MediaBean)) {
            return;
        }
        MediaBean bean = (MediaBean) mediaAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.iv_cover) {
            openDetails(bean, position);
        } else if (id == R.id.cl_root_docs) {
            fragment.openMediaFile(position);
        } else if (id == R.id.v_touch_ctrl) {
            fragment.mediaHelper.playAudio(position);
        } else if (id == R.id.v_touch_more || id == R.id.iv_more) {
            showMoreMenu(view, bean, position);
        }
    }

    /** The file details over the home screen, with this one file; Back closes them. */
    private void openDetails(MediaBean bean, int position) {
        MediaEntity media = bean.mediaItem;
        Context context = fragment.requireContext();
        DisplayMediaFile file = new DisplayMediaFile(media.fileType, media.fileName, media.absolutePath, media.duration, true,
                media.lastModifiedTime, 0L, bean.fileExist, position, false, false,
                AppUtils.getFileUri(context, new File(media.absolutePath)));
        FileDetailsDialogFragment<DisplayMediaFile> details = new FileDetailsDialogFragment<>();
        details.fileType = media.fileType;
        details.currentPosition = 0;
        details.currentItem = file;
        details.dataList.add(file);
        details.dismissListener = new MediaDetailsCallback(fragment, position);
        fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, details).addToBackStack(null).commit();
        fragment.setDetailsDialog(details);
        // A look at a photo or video counts towards the rate dialog of the next resume.
        if (media.fileType == 1 || media.fileType == 2) {
            MediaFragment.pendingLookup = true;
        }
        Analytics.logEvent("check_deleted_media", media.fileType == 1 ? "media_image" : media.fileType == 2 ? "media_video" : "media_sticker");
    }

    /** The share and delete menu over a voice message, audio or document row. */
    private void showMoreMenu(View anchor, MediaBean bean, int position) {
        View menuView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_media_more_menu, null, false);
        PopupWindow menu = new PopupWindow(menuView, -2, -2, true);
        menuView.findViewById(R.id.cl_share).setOnClickListener(v -> {
            menu.dismiss();
            AppUtils.shareFile(v.getContext(), new File(bean.mediaItem.absolutePath));
        });
        menuView.findViewById(R.id.cl_delete).setOnClickListener(v -> {
            menu.dismiss();
            Context context = v.getContext();
            new DeleteConfirmDialog.Builder(context)
                    .setTitle(context.getString(R.string.delete_tips))
                    .setMessage("", false)
                    .setNegativeText(context.getString(R.string.cancel_text))
                    .setPositiveText(context.getString(R.string.str_delete))
                    .setCallback(new DeleteRowCallback(fragment, position))
                    .show();
        });
        menu.showAsDropDown(anchor);
    }
}
