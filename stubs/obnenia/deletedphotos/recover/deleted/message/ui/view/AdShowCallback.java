// Stand-in for the in-house ad SDK (not the real library): told when an app-open ad shows.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdShowCallback {
}
