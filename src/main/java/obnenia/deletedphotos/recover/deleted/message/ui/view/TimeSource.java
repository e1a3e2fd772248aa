/*
 * Single-method interface supplying a long millisecond time, so implementations can be swapped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface TimeSource {
    long getTimeMillis();
}
