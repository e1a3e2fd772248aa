/*
 * The JSON null, as one shared primitive element whose literal is the text null. Its serializer is
 * created on first use by the lazy value, from a factory that always returns the shared
 * NullJsonElementSerializer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

@SerializedWith(with = NullJsonElementSerializer.class)
public final class NullJsonElement extends PrimitiveJsonElement {
    public static final NullJsonElement INSTANCE = new NullJsonElement();

    public static final LazyValue<ElementSerializer<Object>> serializerLazy = AppUtils.lazy(LazyMode.PUBLICATION, NullSerializerFactory.INSTANCE);

    @Override
    public String getLiteral() {
        return "null";
    }

    public static final class NullSerializerFactory extends KLambda implements NoArgFunction {
        public static final NullSerializerFactory INSTANCE = new NullSerializerFactory();

        public NullSerializerFactory() {
            // The zero passed to the superclass gives this factory no arguments.
            super(0);
        }

        @Override
        public Object invoke() {
            return NullJsonElementSerializer.INSTANCE;
        }
    }

    public NullJsonElement() {
        // The content handed to the superclass is null, and getLiteral supplies the text form.
        super(null);
    }
}
