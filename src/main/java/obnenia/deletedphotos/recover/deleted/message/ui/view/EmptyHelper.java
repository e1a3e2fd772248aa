/*
 * Two static methods that do nothing; callNoOp only forwards to noOp.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EmptyHelper {

    public static void callNoOp() {
        EmptyHelper.noOp();
    }

    public static void noOp() {}
}
