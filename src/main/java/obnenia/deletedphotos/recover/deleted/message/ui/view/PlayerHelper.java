/*
 * Static helper that returns the result of calling ox on the given source.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlayerHelper {
    public static com.applovin.exoplayer2.k.i unwrap(com.applovin.exoplayer2.k.t.b source) {
        return source.ox();
    }
}
