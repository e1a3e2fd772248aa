/*
 * An empty implementation of the TypeMarker interface that adds no members.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DefaultTypeImpl implements TypeMarker {

}
