/*
 * An AsyncCallback that declares no members of its own.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class NoOpCallback implements AsyncCallback {}
