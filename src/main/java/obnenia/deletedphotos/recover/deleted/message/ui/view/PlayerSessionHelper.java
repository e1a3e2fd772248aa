package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Looper;

import com.applovin.exoplayer2.v;

/**
 * Static no-op helpers that take the session manager as their first argument.
 */
public final class PlayerSessionHelper {
    public static com.applovin.exoplayer2.d.h.a obtainSession(com.applovin.exoplayer2.d.h player, Looper looper,
            com.applovin.exoplayer2.d.g.a drmConfig, v mediaItem) {
        // Always returns the same constant and ignores every argument.
        return com.applovin.exoplayer2.d.h.a.tk;
    }

    /**
     * prepare and release do nothing, so calling them has no side effects.
     */
    public static void prepare(com.applovin.exoplayer2.d.h player) {
    }

    public static void release(com.applovin.exoplayer2.d.h player) {
    }
}
