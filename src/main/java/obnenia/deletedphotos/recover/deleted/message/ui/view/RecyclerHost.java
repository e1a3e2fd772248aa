/*
 * Gives access to a chat list's adapter and its linear layout manager.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface RecyclerHost<E extends ChatItem, A extends ChatAdapterSource<E>> {
    A getAdapter();

    LinearLayoutManager getLayoutManager();
}
