package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/** Response containing the time to wait before the next request. */
@AutoValue
public abstract class RetryDelayResponse {

  public abstract long getNextRequestWaitMillis();

  /**
   * Deserialize a JSON response into a {@link RetryDelayResponse}.
   *
   * @param responseJson The response in JSON format.
   */
  public static @NonNull RetryDelayResponse fromJson(@NonNull Reader responseJson)
      throws IOException {
    JsonReader reader = new JsonReader(responseJson);
    try {
      reader.beginObject();
      // Unknown fields are skipped. The first nextRequestWaitMillis found is returned at once, so
      // later fields are never read.
      while (reader.hasNext()) {
        switch (reader.nextName()) {
          case "nextRequestWaitMillis":
            // The value may come as a string "1500" or a number 1500; both give 1500 ms. A
            // non-numeric string throws NumberFormatException.
            if (reader.peek() == JsonToken.STRING) {
              return new AutoValueRetryDelayResponse(Long.parseLong(reader.nextString()));
            } else {
              return new AutoValueRetryDelayResponse(reader.nextLong());
            }
          default:
            reader.skipValue();
        }
      }
      // Any object without the field, including {}, ends here.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      reader.close();
    }
  }
}
