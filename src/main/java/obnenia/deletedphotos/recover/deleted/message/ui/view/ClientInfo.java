/*
 * Declares an AutoValue value type that exposes an optional client kind and optional Android
 * device information.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientInfo {

  public enum a {
    UNKNOWN(0),

    ANDROID_FIREBASE(23);

    private a(int value) {
    }
  }

  @Nullable
  public abstract a b();

  @Nullable
  public abstract AndroidDeviceInfo a();
}
