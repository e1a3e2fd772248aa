/*
 * AutoValue value type that pairs a label with a list of string items.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemGroup {
    public abstract List<String> items();
    public abstract String label();
}
