/*
 * Gathers child elements into a list: W makes each index its decimal key, Y parses the key back to
 * insert the element there, and X wraps the list in a ch3.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;

public final class JsonTreeListEncoder extends fi3 {
    public final ArrayList<ih3> elements;

    public JsonTreeListEncoder(bh3 json, rx2<? super ih3, qu2> nodeConsumer) {
        super(json, nodeConsumer, null);
        qy2.f(json, "json");
        qy2.f(nodeConsumer, "nodeConsumer");
        this.elements = new ArrayList<>();
    }

    @Override
    public String W(vc3 descriptor, int index) {
        qy2.f(descriptor, "descriptor");
        return String.valueOf(index);
    }

    @Override
    public ih3 X() {
        return new ch3(this.elements);
    }

    @Override
    public void Y(String key, ih3 element) {
        qy2.f(key, "key");
        qy2.f(element, "element");
        int parseInt = Integer.parseInt(key);
        // Keys must come as 0, 1, 2 in order; a key past the current size throws
        // IndexOutOfBoundsException.
        this.elements.add(parseInt, element);
    }
}
