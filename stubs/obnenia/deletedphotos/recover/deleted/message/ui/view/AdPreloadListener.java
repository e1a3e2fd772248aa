// Stand-in for the in-house ad SDK (not the real library): a callback type of the SDK config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdPreloadListener {
}
