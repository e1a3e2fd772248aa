/*
 * String config that passes its preference key and default value unchanged to BaseStringConfig.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

public class PairedStringConfig extends BaseStringConfig {

    public PairedStringConfig(@NonNull String prefKey, @NonNull String defaultValue) {
        super(prefKey, defaultValue);
    }

}
