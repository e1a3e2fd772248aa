// Stand-in for the in-house ad SDK (not the real library): told how an ad load ended.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdLoadCallback<R> {
    default void onLoaded(R result) {
    }

    default void onFailed(AdError2 error) {
    }
}
