// Stand-in for the in-house ad SDK (not the real library): an ad error.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
