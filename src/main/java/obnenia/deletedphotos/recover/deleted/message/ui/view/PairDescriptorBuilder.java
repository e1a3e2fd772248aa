/*
 * Fills a class descriptor for a pair with two elements, first and second. Each element's
 * descriptor comes from the key serializer or the value serializer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PairDescriptorBuilder extends Lambda implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final DescribedSerializer keySerializer;
    public final DescribedSerializer valueSerializer;

    public PairDescriptorBuilder(DescribedSerializer keySerializer, DescribedSerializer valueSerializer) {
        // 1 is the lambda's arity, for its single builder argument.
        super(1);
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.Function1
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        ClassSerialDescriptorBuilder buildClassSerialDescriptor = builder;
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        // Elements are added in order, so first gets index 0 and second gets index 1.
        ClassSerialDescriptorBuilder.element$default(buildClassSerialDescriptor, "first", this.keySerializer.getDescriptor(), null, false, 12);
        ClassSerialDescriptorBuilder.element$default(buildClassSerialDescriptor, "second", this.valueSerializer.getDescriptor(), null, false, 12);
        return Unit.INSTANCE;
    }
}
