package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Shared pieces of the generated toString/hashCode of InternalReferralAdaptiveView.ReferralItem.
 */
public final class StringOutlines {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Adds value's hash to hash, then multiplies by factor: (hash + value.hashCode()) * factor. */
    public static int hashAdd(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
