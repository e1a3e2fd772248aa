/*
 * Immutable RewardItem whose getType and getAmount return the values passed to its constructor,
 * unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardInfo implements RewardItem {
    public final String type;
    public final int amount;

    public RewardInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @NonNull
    @Override
    public String getType() {
        return type;
    }


}
