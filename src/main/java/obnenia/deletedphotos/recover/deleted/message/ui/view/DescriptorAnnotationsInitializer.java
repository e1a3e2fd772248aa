/*
 * A one-argument function for a ClassSerialDescriptorBuilder that copies the owning
 * AnnotatedSerializer's annotations list onto the builder and returns Unit.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public final class DescriptorAnnotationsInitializer extends ZeroArgLambda implements Function1 {
    public final AnnotatedSerializer owner;

    public DescriptorAnnotationsInitializer(AnnotatedSerializer owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object object) {
        ClassSerialDescriptorBuilder ac = (ClassSerialDescriptorBuilder) object;
        Intrinsics.checkNotNullParameter(ac, "$this$buildSerialDescriptor");
        List descriptorAnnotations = this.owner.annotations;
        Intrinsics.checkNotNullParameter(descriptorAnnotations, "<set-?>");
        // The list is assigned by reference, not copied, so later changes to the owner's list also
        // show through the builder.
        ac.annotations = descriptorAnnotations;
        return Unit.INSTANCE;
    }
}
