/*
 * Supplies a list of Component entries for a Firebase ComponentRegistrar; DEFAULT_ORDER is 0,
 * taken from defaultOrder().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
    int DEFAULT_ORDER = defaultOrder();

    static int defaultOrder() {
        return 0;
    }

    List<Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
