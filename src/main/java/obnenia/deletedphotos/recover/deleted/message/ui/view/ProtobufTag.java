/*
 * A runtime instance of the ProtobufField annotation that holds a field tag and an integer
 * encoding, with equality and hashing based on both values.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements ProtobufField {
    public final int tag;
    public final ProtobufField.IntEncoding intEncoding;

    public ProtobufTag(int tag, ProtobufField.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufField.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ProtobufTag can be equal, not some other ProtobufField implementation.
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) obj;
        return this.tag == other.tag
                && this.intEncoding.equals(other.intEncoding);
    }

    /**
     * Each value is XORed with its own fixed constant and the two results are summed; intEncoding
     * must be non-null here and in equals.
     */
    @Override
    public int hashCode() {
        return (0xde0d66 ^ this.tag) + (0x79ad669e ^ this.intEncoding.hashCode());
    }


    /**
     * Renders in annotation style under the Firebase protobuf annotation name.
     */
    @Override public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf"
                + "(tag=" + this.tag  + "intEncoding=" + this.intEncoding + ")";

    }

}
