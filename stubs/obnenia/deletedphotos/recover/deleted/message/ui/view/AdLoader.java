// Stand-in for the in-house ad SDK (not the real library): a callback that loads one kind of ad.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdLoader<A> extends AdLoadCallback<A> {
}
