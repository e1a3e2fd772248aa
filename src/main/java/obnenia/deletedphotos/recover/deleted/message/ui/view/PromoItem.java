package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A cross-promotion entry offered in the home toolbar; link is what opens when it is tapped.
 */
public final class PromoItem {
    public String link;
}
