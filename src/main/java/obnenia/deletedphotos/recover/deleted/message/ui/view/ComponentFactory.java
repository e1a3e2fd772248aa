/*
 * Builds a ComponentImpl from the container's set of DeferredComponent entries and one
 * ComponentSingleton shared by every call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Objects;
import java.util.Set;

public final class ComponentFactory implements ComponentProvider {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // A null container fails here, before anything is looked up or created.
        Objects.requireNonNull(container);
        Set set = container.setOf(ComponentRef.unqualified(DeferredComponent.class));
        // lazily create the shared singleton with double-checked locking
        ComponentSingleton instance = ComponentSingleton.instance;
        if (instance == null) {
            synchronized (ComponentSingleton.class) {
                // Read again under the lock so two threads racing past the first check create only
                // one instance.
                instance = ComponentSingleton.instance;
                if (instance == null) {
                    instance = new ComponentSingleton();
                    ComponentSingleton.instance = instance;
                }
            }
        }
        return new ComponentImpl(set, instance);
    }
}
