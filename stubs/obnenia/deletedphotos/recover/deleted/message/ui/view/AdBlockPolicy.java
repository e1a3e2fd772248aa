// Stand-in for the in-house ad SDK (not the real library): decides where an app-open ad may not show (AppOpenManager reads AdBlockFlags).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdBlockPolicy implements AdBlockCallback {
}
