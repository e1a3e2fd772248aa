package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Holds the detector WANotificationListenerService chose for the installed WhatsApp; every posted
 * and removed notification goes to it.
 */
public final class NotificationProcessor {
    public final NotificationFilterService filterService;

    public NotificationProcessor(NotificationFilterService filterService) {
        this.filterService = filterService;
    }
}
