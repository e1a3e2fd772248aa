// Stand-in for the in-house ad SDK (not the real library): the default ad listener of the SDK config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DefaultAdListener implements AdListener2 {
}
