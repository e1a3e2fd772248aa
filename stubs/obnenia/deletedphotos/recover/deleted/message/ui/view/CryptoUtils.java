// Stand-in for the in-house ad SDK (not the real library): decodes the SDK's hidden strings; none is decoded here, every call gives "".
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class CryptoUtils {
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
