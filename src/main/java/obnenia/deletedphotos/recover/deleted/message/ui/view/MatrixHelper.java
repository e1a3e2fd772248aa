/*
 * A holder for a single static helper that takes a transform matrix and a point and may throw
 * TransformException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class MatrixHelper {
    // Does nothing
    public static void applyTransform(TransformMatrix matrix, float x, float y) throws TransformException {
    }
}
