// Stand-in for the in-house ad SDK (not the real library): a loaded ad and its kind.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdResultData {
    public final int type;
    public final Object ad;

    public AdResultData(int type, Object ad) {
        this.type = type;
        this.ad = ad;
    }
}
