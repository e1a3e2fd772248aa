// Stand-in for the in-house ad SDK (not the real library): the base of a banner request.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AdRequestBase extends AdLifecycleController {
}
