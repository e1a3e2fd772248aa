/*
 * Derives a sender id once in the constructor and, on request, a short hash of the RSA public key
 * kept in the app's shared preferences store. getAppIdHash holds that store's lock while it turns
 * the stored text back into a key and hashes the key's encoded form.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class FirebaseAppIdHelper {
    public static final String[] DEFAULT_SCOPES = {"*", "FCM", "GCM", ""};
    @GuardedBy("iidPrefs")
    public final SharedPreferences iidPrefs;
    public final String senderId;

    public FirebaseAppIdHelper(@NonNull FirebaseAppInfo app) {
        String str;
        app.checkNotDeleted();
        this.iidPrefs = app.context.getSharedPreferences("com.google.android.gms.appid", 0);
        app.checkNotDeleted();
        // An explicit gcmSenderId wins, and the sender is taken from applicationId only when it is
        // null.
        String str2 = app.options.gcmSenderId;
        if (str2 == null) {
            app.checkNotDeleted();
            str2 = app.options.applicationId;
            // App ids of the form "1:<number>:..." carry the sender number as their second part
            if (str2.startsWith("1:") || str2.startsWith("2:")) {
                String[] parts = str2.split(":");
                // Anything but exactly four colon parts gives a null sender; for example
                // "1:123:android:abc" yields "123", while "1:123" yields null.
                if (parts.length == 4) {
                    str = parts[1];
                    if (str.isEmpty()) {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } else {
                str = str2;
            }
        } else {
            str = str2;
        }
        this.senderId = str;
    }

    @Nullable
    public final String getAppIdHash() {
        PublicKey publicKey;
        synchronized (this.iidPrefs) {
            String string = this.iidPrefs.getString("|S||P|", null);
            if (string == null) {
                return null;
            }
            try {
                // Flag 8 is URL_SAFE; a malformed string, a missing algorithm or bad key bytes all
                // end in a null result instead of an exception.
                byte[] decode = Base64.decode(string, 8);
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                publicKey = null;
            }
            if (publicKey == null) {
                return null;
            }
            byte[] encoded = publicKey.getEncoded();
            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                // Forces the high nibble of the first byte to 0x7
                digest[0] = (byte) ((digest[0] & 15) + 112);
                // Keeps only the first 8 of the 20 SHA-1 bytes and encodes them with flags 11
                // (URL_SAFE, NO_WRAP, NO_PADDING), giving 11 characters; for example a first byte
                // 0xA3 becomes 0x73.
                return Base64.encodeToString(digest, 0, 8, 11);
            } catch (NoSuchAlgorithmException e2) {
                return null;
            }
        }
    }
}
