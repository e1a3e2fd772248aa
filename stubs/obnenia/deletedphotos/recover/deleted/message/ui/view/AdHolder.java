// Stand-in for the in-house ad SDK (not the real library): the view a native ad is bound into.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdHolder {
    public void bind(NativeAdWrapper ad) {
    }
}
