// Stand-in for the in-house ad SDK (not the real library): one Native placement of the ad config and its unit.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class NativePlacement {
    public AdPlacement adUnit;
}
