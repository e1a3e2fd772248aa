/*
 * Builds one map node by pairing each key element with the element that follows it, storing each
 * pair in the inherited content and handing the result back as an xh3.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

// Map entries arrive alternately as key and value; a key has to be a primitive element.
public final class JsonTreeKeyValueWriter extends JsonTreeWriter {
    /**
     * Flips on every accepted element and starts true, so the first element is read as a key.
     */
    public boolean expectingKey = true;

    /**
     * Holds the last key's text until its value arrives; the next key overwrites it.
     */
    public String tag;

    public JsonTreeKeyValueWriter(JsonFormat json, rx2<? super FlexibleSerializable, NoResult> nodeConsumer) {
        super(json, nodeConsumer);
    }

    @Override
    public FlexibleSerializable currentElement() {
        return new xh3(this.content);
    }

    @Override
    public void putElement(String key, FlexibleSerializable element) {
        if (this.expectingKey) {
            if (element instanceof ai3) {
                this.tag = ((ai3) element).a();
                this.expectingKey = false;
            } else if (element instanceof xh3) {
                throw AppUtils.mapKeyException(JsonNullType.description);
            } else if (element instanceof JsonArrayType) {
                throw AppUtils.mapKeyException(JsonObjectType.description);
            } else {
                throw new UnmatchedBranchException();
            }
        } else {
            this.content.put(this.tag, element);
            this.expectingKey = true;
        }
    }
}
