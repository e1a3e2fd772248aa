// Stand-in for the in-house ad SDK (not the real library): whether app-open ads may show now (false blocks them).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdBlockFlags {
    public static boolean enabled = true;
}
