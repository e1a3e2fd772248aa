/*
 * Abstract serializable element whose string form is whatever value() returns, so subclasses
 * define both their payload and their toString output.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

@Serializable(with = BaseTextBodySerializer.class)
public abstract class BaseTextBody extends SerializedElement {
    public BaseTextBody() {
        super(null);
    }

    public BaseTextBody(DefaultConstructorMarker marker) {
        super(null);
    }

    public abstract String value();

    @Override
    public String toString() {
        return value();
    }
}
