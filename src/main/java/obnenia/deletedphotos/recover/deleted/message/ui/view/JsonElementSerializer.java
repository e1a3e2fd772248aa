/*
 * Serializes JSON element values by delegating to a per-type serializer, and deserializes by
 * reading a whole element from a JSON decoder. Its descriptor is built once, at class load, as a
 * sealed descriptor filled by DescriptorBuilder.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class JsonElementSerializer implements DescribedSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return AppUtils.toJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        FlexibleSerializable value = (FlexibleSerializable) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The encoder is checked for JSON support before any branch encodes a value.
        AppUtils.checkJsonEncoder(encoder);
        // The instanceof tests run in this order, so a value matching more than one type is
        // encoded by the first match.
        if (value instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, value);
        } else if (value instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonNullType.INSTANCE, value);
        } else if (value instanceof JsonArrayType) {
            encoder.encodeSerializableValue(JsonObjectType.INSTANCE, value);
        }
    }

    static {
        descriptor = AppUtils.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKind.Sealed.INSTANCE, new SerialDescriptor[0], DescriptorBuilder.INSTANCE);
    }
}
