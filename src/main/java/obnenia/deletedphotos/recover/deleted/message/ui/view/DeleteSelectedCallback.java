package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to a message by deleting the selected media items under the fragment's current type
 * filter.
 */
public final class DeleteSelectedCallback implements ResultCallback {

    public final MediaFragment fragment;

    public DeleteSelectedCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String action) {
        // The action text is only null-checked, so any value triggers the same deletion path.
        Intrinsics.checkNotNullParameter(action, "action");
        MediaFragment mediaFragment = this.fragment;
        boolean z = MediaFragment.pendingLookup;
        MediaViewModel viewModel = mediaFragment.getViewModel();
        int i = this.fragment.mediaTypeFilter;
        Object value = viewModel.mediaResult.getValue();
        // mediaResult must already hold a value; the check fails here otherwise.
        Intrinsics.checkNotNull(value);
        MediaResult mediaResult = (MediaResult) value;
        List<MediaListItem> list = mediaResult.items;
        StringBuilder builder = LogUtil.newBuilder("filterSpecifiedData files size: ");
        builder.append(list != null ? Integer.valueOf(list.size()) : null);
        builder.toString();
        ArrayList arrayList = new ArrayList();
        // Collect the selected media entries for deletion.
        if (list != null) {
            for (MediaListItem mediaItem2 : list) {
                // Only selected MediaBean entries are collected, and other item types are never
                // added.
                if (mediaItem2 instanceof MediaBean) {
                    MediaBean mediaBean = (MediaBean) mediaItem2;
                    if (mediaBean.selected) {
                        boolean saved = mediaBean.mediaItem.downloadSuc;
                        arrayList.add(mediaItem2);
                    }
                }
            }
        }
        // The group keeps both the selection and the full list it was taken from.
        MediaGroup mediaGroup = new MediaGroup(arrayList, list);
        StringBuilder builder2 = LogUtil.newBuilder("deleteSelectedFiles deleteList size: ");
        List<MediaListItem> list2 = mediaGroup.items;
        builder2.append(list2 != null ? Integer.valueOf(list2.size()) : null);
        builder2.toString();
        List<MediaListItem> list3 = mediaGroup.items;
        int size = list3 != null ? list3.size() : 0;
        // An empty selection skips both the analytics event and the delete, and a null list counts
        // as empty.
        if (size > 0) {
            Analytics.logEvent("clear_data", "media");
            viewModel.deleteFiles(mediaGroup, i, false);
        }
    }

    /**
     * No work on finish; only onConfirm acts.
     */
    @Override
    public void onCancel() {

    }
}
