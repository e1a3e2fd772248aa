// Stand-in for the in-house ad SDK (not the real library): an empty default part of the SDK config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class OverlayConfig {
}
