/*
 * An empty marker interface that declares no methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ReadyMarker {
}
