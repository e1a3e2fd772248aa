/*
 * Holds one public static field that any code may read or assign.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AppInstanceHolder {

    public static AppInstanceHolder instance;

}
