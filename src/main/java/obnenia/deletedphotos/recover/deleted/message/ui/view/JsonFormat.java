/*
 * Base JSON string format holding a configuration, a serializers module and a per-instance
 * DescriptorCache. Decoding runs a StreamingJsonDecoder over a JsonLexer and then demands end of
 * input. Encoding writes through a StringBuilderWriter that is released afterwards. Companion is
 * the ready-made Default instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class JsonFormat implements StringFormat {
    public static final Companion Default = new Companion(null);

    public JsonFormat(JsonConfiguration configuration, SerializersModule module, DefaultConstructorMarker $constructor_marker) {
        this.config = configuration;
        this.serializersModule = module;
        this.cache = new DescriptorCache();
    }
    public final JsonConfiguration config;
    public final DescriptorCache cache;
    @Override
    public SerializersModule getSerializersModule() {
        return this.serializersModule;
    }
    public final SerializersModule serializersModule;

    @Override
    public final <T> T decodeFromString(DeserializationStrategy<T> deserializer, String string) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(string, "string");
        JsonLexer lexer = new JsonLexer(string);
        // Decoding starts in object mode over the whole string, with the root descriptor taken
        // from the deserializer.
        StreamingJsonDecoder decoder = new StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.getDescriptor(), null);
        T t = (T) decoder.decodeSerializableValue(deserializer);
        byte next = lexer.consumeNextToken();
        // 10 is the lexer's end-of-input token, as the error text below shows, so a value is
        // returned only when nothing but whitespace follows it.
        if (next == 10) {
            return t;
        }
        // Trailing text after a complete value, such as the second number in "1 2", is reported
        // through the lexer instead of being ignored.
        AbstractJsonLexer.fail$default(lexer,
                LogUtil.newBuilder("Expected EOF after parsing, but had ").append(lexer.source.charAt(lexer.currentPosition - 1)).append(" instead")
                .toString(), 0, null, 6, null);
        throw null;
    }

    @Override
    public final <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        StringBuilderWriter writer = new StringBuilderWriter();
        try {
            AppUtils.encodeTo(this, writer, serializer, value);
            return writer.toString();
        } finally {
            // The finally block releases the writer whether encodeTo returns or throws, after the
            // string has been taken.
            writer.release();
        }
    }

    public static final class Companion extends JsonFormat {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            // Default uses this fixed configuration with an indent of four spaces and an empty
            // serializers module.
            super(new JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type", false, true), SerializersModules.EMPTY, null);
        }
    }

}
