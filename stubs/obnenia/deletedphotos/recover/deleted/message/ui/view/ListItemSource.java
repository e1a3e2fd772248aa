// Stand-in for the in-house ad SDK (not the real library): the promo items loaded for a container.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public class ListItemSource extends AdResponse<List<AdItem>> {
    public ListItemSource(List<AdItem> items) {
        super(items, items);
    }
}
