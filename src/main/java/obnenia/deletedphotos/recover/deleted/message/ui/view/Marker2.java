/*
 * Empty interface with no members; implementing it contributes only the type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Marker2 {
}
