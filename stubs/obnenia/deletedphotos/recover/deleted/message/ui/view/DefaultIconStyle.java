// Stand-in for the in-house dialog SDK (not the real library): a style of the dialog config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DefaultIconStyle {
}
