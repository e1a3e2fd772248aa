/*
 * Thin encoder that writes values through a JsonWriter. Integral values of every width go through
 * writeLong. encodeString writes its text unchanged, while encodeNonNullString writes it quoted.
 * The public first flag starts true and is set by resetFirst and clearFirst; nothing in this class
 * reads it. startObject and endObject do nothing here.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StreamEncoder {

    public boolean first;
    public final JsonWriter writer;

    public StreamEncoder(JsonWriter writer) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.writer = writer;
        this.first = true;
    }

    public void resetFirst() {
        this.first = true;
    }

    public void clearFirst() {
        this.first = false;
    }

    public void encodeInt(int i) {
        writer.writeLong(i);
    }

    public final void encodeString(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Unlike encodeNonNullString, the text is written without quotes.
        writer.write(v);
    }

    public void startObject() {
    }

    public final void encodeNonNullString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        writer.writeQuoted(value);
    }

    public void endObject() {
    }

    public void encodeByte(byte b) {
        writer.writeLong(b);
    }

    public void encodeShort(short s) {
        writer.writeLong(s);
    }

    public void encodeLong(long l) {
        writer.writeLong(l);
    }
}
