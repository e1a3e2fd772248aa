/*
 * Declares no members, so implementing it adds no methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Marker {
}
