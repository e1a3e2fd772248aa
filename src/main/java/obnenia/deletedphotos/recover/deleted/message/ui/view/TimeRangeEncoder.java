/*
 * Singleton encoder for a TimeRange that writes startMs and then endMs as longs through the given
 * ObjectEncoderContext. The field descriptors it uses are built once in the static block.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TimeRangeEncoder implements ResultProducer {
    public static final TimeRangeEncoder INSTANCE;

    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    static {
        SignatureType.Mode mode = SignatureType.Mode.DEFAULT;
        INSTANCE = new TimeRangeEncoder();

        // Protobuf tag numbers 1 and 2 fix each field's number on the wire, so changing them
        // breaks compatibility with data already encoded.
        Annotation startMsTag = new ProtobufTag(1, mode);
        HashMap startMsProperties = new HashMap<>();
        // The properties map is keyed by the annotation's type and holds the tag annotation
        // itself.
        startMsProperties.put(startMsTag.annotationType(), startMsTag);
        startMsDescriptor = new FieldDescriptor("startMs", startMsProperties == null ? Collections.emptyMap() : LogUtil.unmodifiableCopy(startMsProperties), null);

        Annotation endMsTag = new ProtobufTag(2, mode);
        HashMap endMsProperties = new HashMap<>();
        endMsProperties.put(endMsTag.annotationType(), endMsTag);
        endMsDescriptor = new FieldDescriptor("endMs", endMsProperties == null ? Collections.emptyMap() : LogUtil.unmodifiableCopy(endMsProperties), null);
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException for any other value or context type.
        TimeRange timeRange = (TimeRange) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.encodeLong(startMsDescriptor, timeRange.startMs);
        objectEncoderContext.encodeLong(endMsDescriptor, timeRange.endMs);
    }
}
