/*
 * Abstract base whose serialization the annotation hands to JsonElementSerializer; its two
 * constructors have empty bodies.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

@Serializable(with = JsonElementSerializer.class)
public abstract class FlexibleSerializable {
    public FlexibleSerializable() {}

    public FlexibleSerializable(DefaultConstructorMarker marker) {}
}
