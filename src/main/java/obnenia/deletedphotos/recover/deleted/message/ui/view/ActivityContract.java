package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The contract of the app's screens; BaseActivity implements it and the screens extend that.
 */
public interface ActivityContract {
}
