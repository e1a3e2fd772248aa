// Stand-in for the in-house ad SDK (not the real library): the placements of one ad kind in the ad config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public final class PlacementGroup<T> {
    public final List<T> items = new ArrayList<>();
}
