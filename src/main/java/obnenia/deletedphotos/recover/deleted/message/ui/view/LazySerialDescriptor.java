/*
 * A serial descriptor that waits to build its real descriptor until it is needed. The producer is
 * wrapped by AppUtils.lazy, and every element, kind and name query goes through getDelegate(),
 * which reads that value. The annotation, inline and nullable answers are fixed here and never
 * touch the delegate, so asking only those never runs the producer.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.annotation.Annotation;
import java.util.List;

public final class LazySerialDescriptor implements SerialDescriptor {
    public final Supplier delegate;

    public LazySerialDescriptor(Function0<? extends SerialDescriptor> producer) {
        this.delegate = AppUtils.lazy(producer);
    }

    /**
     * All forwarding methods share this one lazily produced descriptor rather than calling the
     * producer each time.
     */
    public final SerialDescriptor getDelegate() {
        return (SerialDescriptor) this.delegate.getValue();
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return getDelegate().getElementIndex(name);
    }

    @Override
    public int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public String getElementName(int i) {
        return getDelegate().getElementName(i);
    }
    @Override
    public List<Annotation> getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    /**
     * Returns an empty list no matter what annotations the delegate carries.
     */
    @Override
    public List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    /**
     * Inline and nullable are both fixed at false, whatever the delegate reports.
     */
    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
