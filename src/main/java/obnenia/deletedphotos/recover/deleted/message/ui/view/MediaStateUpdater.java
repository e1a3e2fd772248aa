/*
 * Refreshes a media fragment from a new media result: it refills the fragment's list, sets the
 * adapter's total and redraws it, then picks which layouts to show from whether the result is
 * empty and from notification-access and storage permission checks. An empty result with both
 * permissions shows either the whole-empty layout or a message chosen by the fragment's type
 * filter, while a missing permission shows the permission prompt. Last, the new list size goes to
 * the hosting activity if it takes selection callbacks. The same code serves as a LiveData
 * observer and as a one-argument Kotlin function.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.adapter.MediaAdapter;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaStateUpdater extends Lambda implements Function1, Observer<MediaResult> {
    public final MediaFragment fragment;

    public MediaStateUpdater(MediaFragment mediaFragment) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.fragment = mediaFragment;
    }

    /** Each load of the view model's mediaResult. */
    @Override
    public void onChanged(MediaResult result) {
        invoke(result);
    }

    @Override
    public Object invoke(Object obj) {
        MediaResult result = (MediaResult) obj;
        // The list is cleared and refilled in place rather than replaced.
        this.fragment.mediaList.clear();
        this.fragment.mediaList.addAll(result.items);
        MediaAdapter mediaAdapter = this.fragment.getAdapter();
        // A null adapter means the fragment's adapter property was never set; the call throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (mediaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The total is set before notifyDataSetChanged so the redraw uses the new value.
        mediaAdapter.totalCount = result.totalCount;
        mediaAdapter.notifyDataSetChanged();
        // Both permission checks are read once and reused by every branch below.
        boolean notificationsEnabled = PermissionChecks.hasNotificationAccess();
        boolean storageEnabled = PermissionChecks.hasStoragePermission();
        Collection collection = result.items;
        if (collection == null || collection.isEmpty()) {
            MediaFragment.getBinding(this.fragment).contentList.setVisibility(View.GONE);
            if (notificationsEnabled && storageEnabled) {
                MediaFragment mediaFragment = this.fragment;
                // Filter 4096 shows the whole-empty layout in place of the text and also hides the
                // action bar.
                if (mediaFragment.mediaTypeFilter == 4096) {
                    MediaFragment.getBinding(mediaFragment).allEmptyLayout.setVisibility(View.VISIBLE);
                    MediaFragment.getBinding(this.fragment).emptyText.setVisibility(View.GONE);
                    MediaFragment.getBinding(this.fragment).actionLayout.setVisibility(View.GONE);
                } else {
                    MediaFragment.getBinding(mediaFragment).allEmptyLayout.setVisibility(View.GONE);
                    MediaFragment.getBinding(this.fragment).emptyText.setVisibility(View.VISIBLE);
                    MediaFragment mediaFragment2 = this.fragment;
                    int i = mediaFragment2.mediaTypeFilter;
                    // Filters 1, 2, 4, 8, 16 and 32 each pick their own message; any other value
                    // leaves the previous text while still making it visible.
                    if (i == 1) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_img));
                    } else if (i == 2) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_videos));
                    } else if (i == 4) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_voice));
                    } else if (i == 8) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_music));
                    } else if (i == 16) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_doc));
                    } else if (i == 32) {
                        MediaFragment.getBinding(mediaFragment2).emptyText.setText(this.fragment.getResources().getString(R.string.empty_stickers));
                    }
                }
            } else {
                // Notification access is checked first, so with both permissions missing only the
                // notification prompt appears, and the storage prompt shows once notifications are
                // granted.
                MediaFragment.getBinding(this.fragment).actionLayout.setVisibility(View.GONE);
                MediaFragment.getBinding(this.fragment).permissionLayout.setVisibility(View.VISIBLE);
                if (!notificationsEnabled) {
                    MediaFragment.getBinding(this.fragment).permissionIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.photo_notifications));
                    MediaFragment.getBinding(this.fragment).permissionText.setText(this.fragment.getResources().getString(R.string.notifi_per_new));
                } else if (!storageEnabled) {
                    MediaFragment.getBinding(this.fragment).permissionLayout.setVisibility(View.VISIBLE);
                    MediaFragment.getBinding(this.fragment).permissionIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.photo_storage));
                    MediaFragment.getBinding(this.fragment).permissionText.setText(this.fragment.getResources().getString(R.string.storage_per_new));
                }
            }
        } else {
            // With items present, storage permission alone decides between the action bar and the
            // permission prompt; notification access is not consulted here.
            if (storageEnabled) {
                MediaFragment.getBinding(this.fragment).permissionLayout.setVisibility(View.GONE);
                MediaFragment.getBinding(this.fragment).actionLayout.setVisibility(View.VISIBLE);
            } else {
                MediaFragment.getBinding(this.fragment).allEmptyLayout.setVisibility(View.GONE);
                MediaFragment.getBinding(this.fragment).permissionLayout.setVisibility(View.VISIBLE);
            }
            MediaFragment.getBinding(this.fragment).emptyText.setVisibility(View.GONE);
            MediaFragment.getBinding(this.fragment).contentList.setVisibility(View.VISIBLE);
            MediaFragment.getBinding(this.fragment).allEmptyLayout.setVisibility(View.GONE);
        }
        FragmentActivity activity = this.fragment.getActivity();
        // The count is reported only when the activity implements SelectionCallback; for 5 items
        // the call is onCountChanged(1, 5).
        SelectionCallback intentLauncher = activity instanceof SelectionCallback ? (SelectionCallback) activity : null;
        if (intentLauncher != null) {
            intentLauncher.onCountChanged(1, this.fragment.mediaList.size());
        }
        return Unit.INSTANCE;
    }
}
