package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The end of the generated toString of InternalReferralAdaptiveView.ReferralItem.
 */
public final class StringOutlines {

    public static String appendAndBuild(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
