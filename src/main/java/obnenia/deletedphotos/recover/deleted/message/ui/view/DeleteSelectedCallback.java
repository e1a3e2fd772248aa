/*
 * Confirm handler for a media delete dialog: on confirm it reads the fragment's view model result,
 * gathers every MediaBean marked selected, wraps them with the full list in a MediaGroup, logs an
 * analytics event and asks the view model to delete them with the fragment's media type filter;
 * cancel does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSelectedCallback implements ResultCallback {

    public final MediaFragment fragment;

    public DeleteSelectedCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String action) {
        // Throws if action is null; its value is not otherwise read here.
        Intrinsics.checkNotNullParameter(action, "action");
        MediaViewModel viewModel = fragment.getViewModel();
        MediaResult mediaResult = viewModel.mediaResult.getValue();
        // Throws NullPointerException when mediaResult holds no value yet, so this callback relies
        // on results already being loaded.
        Intrinsics.checkNotNull(mediaResult);
        List<MediaListItem> list = mediaResult.items;
        ArrayList<MediaListItem> arrayList = new ArrayList<>();
        // Collect the selected media entries for deletion.
        if (list != null) {
            for (MediaListItem mediaItem2 : list) {
                // Only MediaBean entries have a selected flag; any other MediaListItem kind is
                // never collected.
                if (mediaItem2 instanceof MediaBean) {
                    MediaBean mediaBean = (MediaBean) mediaItem2;
                    if (mediaBean.selected) {
                        arrayList.add(mediaItem2);
                    }
                }
            }
        }
        // Receives both the selected items and the whole list, which may be null here.
        MediaGroup mediaGroup = new MediaGroup(arrayList, list);
        // An empty selection skips both the analytics event and the delete.
        if (!mediaGroup.items.isEmpty()) {
            Analytics.logEvent("clear_data", "media");
            viewModel.deleteFiles(mediaGroup, fragment.mediaTypeFilter, false);
        }
    }

    /**
     * No work on finish; only onConfirm acts.
     */
    @Override
    public void onCancel() {

    }
}
