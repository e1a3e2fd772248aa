package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaViewModel;

/**
 * Shows the end of a delete in the media tab. The view model has already taken the deleted rows
 * out of the loaded result; the result is counted and published again, so the tab redraws its
 * list and empty state. A delete of the selection then leaves select mode on the home screen.
 */
public final class DeleteStateObserver implements Observer<DeleteState> {
    public final MediaFragment fragment;

    public DeleteStateObserver(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DeleteState state) {
        if (state == null || state.status != 1 || fragment.getBaseBinding() == null) {
            return;
        }
        MediaViewModel model = fragment.getViewModel();
        MediaResult result = model.mediaResult.getValue();
        if (result != null) {
            int files = 0;
            for (MediaListItem row : result.items) {
                if (row instanceof MediaBean) {
                    files++;
                }
            }
            result.totalCount = files;
            model.mediaResult.setValue(result);
        }
        FragmentActivity activity = fragment.getActivity();
        if (!state.isSingleItem && activity instanceof SelectionCallback) {
            ((SelectionCallback) activity).onSearchVisibilityChanged(false);
        }
    }
}
