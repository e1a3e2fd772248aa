/*
 * AutoValue value type pairing an optional byte payload with an iterable of PayloadItem entries.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PayloadBundle {
    @Nullable
    public abstract byte[] getPayload();

    public abstract Iterable<PayloadItem> getItems();
}
