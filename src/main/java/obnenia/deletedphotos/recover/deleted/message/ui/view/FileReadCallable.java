/*
 * Callable that loads a CachedRecord from a file in the app's private storage by parsing the whole
 * file as a UTF-8 JSON object. It locks the FileSource during the read so that reads through the
 * same source do not overlap. It returns null when the file is missing or its JSON is invalid.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileReadCallable implements Callable {
    public final FileSource source;

    private CachedRecord readRecord(FileSource fileSource) throws IOException {
        CachedRecord cachedRecord;
        synchronized (fileSource) {
            cachedRecord = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = fileSource.context.openFileInput(fileSource.fileName);
                // available() is taken as the file length, and a single read call is expected to
                // fill the buffer.
                int available = fileInputStream.available();
                byte[] bytes = new byte[available];
                fileInputStream.read(bytes, 0, available);
                cachedRecord = CachedRecord.fromJson(new JSONObject(new String(bytes, "UTF-8")));
            } catch (FileNotFoundException | JSONException unused) {
                // Missing or malformed file: no record.
            } finally {
                if (fileInputStream != null) {
                    // Any other IOException, including one thrown by close, propagates to the
                    // caller of call().
                    fileInputStream.close();
                }
            }
        }
        return cachedRecord;
    }

    @Override
    public final Object call() throws IOException {
        return readRecord(this.source);
    }

    public FileReadCallable(FileSource fileSource) {
        this.source = fileSource;
    }
}
