package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements ProtobufField {
    public final int tag;

    /**
     * intEncoding is dropped; equality, hash and text always use DEFAULT.
     */
    public ProtobufTag(int tag, ProtobufField.IntEncoding intEncoding) {
        this.tag = tag;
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
        if (!(obj instanceof ProtobufField)) {
            return false;
        }
        ProtobufField other = (ProtobufField) obj;
        // Any other ProtobufField implementation passes the instanceof check but fails this cast.
        return this.tag == ((ProtobufTag) other).tag
                && ProtobufField.IntEncoding.DEFAULT.equals(ProtobufField.IntEncoding.DEFAULT);
    }

    @Override
    public int hashCode() {
        // Equal tags always give equal hashes, because the encoding part is fixed.
        return (0xde0d66 ^ this.tag) + (0x79ad669e ^ ProtobufField.IntEncoding.DEFAULT.hashCode());
    }


    @Override public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf"
                + "(tag=" + this.tag  + "intEncoding=" + ProtobufField.IntEncoding.DEFAULT + ")";

    }

}
