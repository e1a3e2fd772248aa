/*
 * Deletes one media row after the user confirms. It puts the item at the stored position in a
 * MediaGroup with the view model's current results and passes it to deleteFiles. Cancelling does
 * nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment

class DeleteRowCallback(val fragment: MediaFragment, val position: Int) : ResultCallback {

    override fun onCancel() {

    }

    override fun onConfirm(action: String) {
        val item = fragment.getAdapter().getItem(position)
        val model = fragment.viewModel
        // Throws ClassCastException if the item at this position is not a MediaListItem.
        val mediaItem2 = item as MediaListItem
        // The file type comes from the selected item and is passed along to deleteFiles.
        val type = (mediaItem2 as MediaBean).mediaItem.fileType
        val group = MediaGroup(mutableListOf(mediaItem2),
            model.mediaResult.value!!.items)
        if ((group.items?.size ?: 0) > 0) { // ensure selected files
            Analytics.logEvent("clear_data", "file")
            model.deleteFiles(
                group, type, true
            )
        }

    }
}
