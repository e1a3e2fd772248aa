/*
 * Holds one ConfigSource in a final field; DEFAULT_ID is the constant zero.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ConfigHolder {
    public final ConfigSource source;
    public static final int DEFAULT_ID = 0;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
    }
}
