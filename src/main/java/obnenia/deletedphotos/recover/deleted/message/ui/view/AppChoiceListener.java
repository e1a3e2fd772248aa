package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * What SwitchAppDialog reports: the app chosen with its confirm button (0 WhatsApp, 1 WhatsApp Business,
 * 2 the third variant), or that it was closed without a choice.
 */
public interface AppChoiceListener {
    void onChoiceSelected(int choice);

    void onDismiss();
}
