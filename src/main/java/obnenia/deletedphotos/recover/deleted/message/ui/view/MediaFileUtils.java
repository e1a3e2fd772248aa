package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.renbevia.msg.photo.recovery.RecoveryApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /**
     * The document uri of the child name of a folder in a granted document tree (the tree's root
     * folder when uri is the tree itself), or null when uri is no such uri.
     */
    public static Uri appendPath(Uri uri, String name) {
        try {
            String parentId = DocumentsContract.isDocumentUri(RecoveryApp.getInstance(), uri)
                    ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
            return DocumentsContract.buildDocumentUriUsingTree(uri, parentId + "/" + name);
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies everything from in to out; false when in is null or reading or writing fails. */
    public static boolean copyStream(InputStream in, OutputStream out) {
        if (in == null) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
