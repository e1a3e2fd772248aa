// Stand-in for the in-house ad SDK (not the real library): told about app-open ad preloads.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdPreloadCallback implements AdPreloadListener {
}
