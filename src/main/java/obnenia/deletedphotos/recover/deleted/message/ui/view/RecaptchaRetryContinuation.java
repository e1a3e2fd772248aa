/*
 * Continuation that retries a failed reCAPTCHA token task once. If the task failed and zzach.zzb
 * returns true for its exception, it asks the client for a new token for the same site key and
 * action with true, and chains the stored continuation onto that new task. Otherwise it returns
 * the incoming task unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

public final class RecaptchaRetryContinuation implements Continuation {
  public final RecaptchaClient client;
  public final Continuation continuation;
  public final RecaptchaAction action;
  public final String siteKey;

  public RecaptchaRetryContinuation(
      String siteKey,
      RecaptchaClient client,
      RecaptchaAction action,
      Continuation continuation) {
    this.siteKey = siteKey;
    this.client = client;
    this.action = action;
    this.continuation = continuation;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // A successful task never reaches the exception check. A failed task with a null exception
    // makes Preconditions.checkNotNull throw instead of retrying.
    if (!task.isSuccessful()
        && zzach.zzb(Preconditions.checkNotNull(task.getException()))) {
      Log.isLoggable("RecaptchaCallWrapper", 4);
      // The returned task is the new request with the continuation attached, so the caller waits
      // on the retry and not on the original failure.
      task = client.requestToken(siteKey, true, action).continueWithTask(continuation);
    }
    return task;
  }
}
