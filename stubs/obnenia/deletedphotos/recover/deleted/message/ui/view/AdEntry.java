// Stand-in for the in-house ad SDK (not the real library): a full-screen ad request and its result.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AdEntry extends AdLifecycleController {
    public AdResultWrapper result;
}
