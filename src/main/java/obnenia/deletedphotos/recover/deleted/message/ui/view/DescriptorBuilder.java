/*
 * Fills a class serial descriptor builder with the five element kinds of a JSON element, each
 * backed by a supplier wrapped in SupplierWrapper; JsonElementSerializer passes it to
 * buildSerialDescriptor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DescriptorBuilder extends ZeroArgLambda implements Function1 {
    public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

    public DescriptorBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
        PrimitiveSupplier primitiveSupplier = PrimitiveSupplier.INSTANCE;
        // The five addElement calls share the same trailing arguments and differ only in name and
        // supplier; they run in this order, JsonPrimitive first and JsonArray last.
        ClassSerialDescriptorBuilder.addElement(classSerialDescriptorBuilder, "JsonPrimitive", new SupplierWrapper(primitiveSupplier), null, false, 12);
        NullSupplier nullSupplier = NullSupplier.INSTANCE;
        ClassSerialDescriptorBuilder.addElement(classSerialDescriptorBuilder, "JsonNull", new SupplierWrapper(nullSupplier), null, false, 12);
        LiteralSupplier literalSupplier = LiteralSupplier.INSTANCE;
        ClassSerialDescriptorBuilder.addElement(classSerialDescriptorBuilder, "JsonLiteral", new SupplierWrapper(literalSupplier), null, false, 12);
        JsonNullSupplier jsonNullSupplier = JsonNullSupplier.INSTANCE;
        ClassSerialDescriptorBuilder.addElement(classSerialDescriptorBuilder, "JsonObject", new SupplierWrapper(jsonNullSupplier), null, false, 12);
        ProviderSupplier providerSupplier = ProviderSupplier.INSTANCE;
        ClassSerialDescriptorBuilder.addElement(classSerialDescriptorBuilder, "JsonArray", new SupplierWrapper(providerSupplier), null, false, 12);
        // Returns Unit because the lambda is used only for its effect on the builder.
        return Unit.INSTANCE;
    }
}
