// Stand-in for the in-house ad SDK (not the real library): what a load returned (placement) and the promo items that came with it.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public class AdResponse<T> {
    public final T placement;
    public final List<AdItem> items;

    public AdResponse(T placement, List<AdItem> items) {
        this.placement = placement;
        this.items = items;
    }
}
