// Stand-in for the in-house ad SDK (not the real library): the result handed to a load callback.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdResultWrapper {
    public final AdResultData data;

    public AdResultWrapper(AdResultData data) {
        this.data = data;
    }
}
