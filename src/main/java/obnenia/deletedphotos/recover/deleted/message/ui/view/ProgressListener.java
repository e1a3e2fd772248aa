/*
 * Single-method callback that receives a progress value as an int.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ProgressListener {
  void onProgress(int per);
}
