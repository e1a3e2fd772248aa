/*
 * A static initializer fills two lookup tables once: escapeChars, indexed by an escape letter and
 * holding the character code it replaces, and escapeFlags, one byte per character code below 126.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class JsonEscapeTable {
    public static final JsonEscapeTable INSTANCE = new JsonEscapeTable();
    public static final char[] escapeChars = new char['u'];
    public static final byte[] escapeFlags = new byte[126];

    static {
        int i = 0;
        while (i < 32) {
            INSTANCE.setEscape(i, 'u');
            i++;
        }
        INSTANCE.setEscape(8, 'b');
        INSTANCE.setEscape(9, 't');
        INSTANCE.setEscape(10, 'n');
        INSTANCE.setEscape(12, 'f');
        INSTANCE.setEscape(13, 'r');
        INSTANCE.setEscape(47, '/');
        INSTANCE.setEscape(34, '"');
        INSTANCE.setEscape(92, '\\');
        // Codes 0 to 32 start at 127; the assignments below then overwrite chosen entries, and
        // every code not named keeps 0.
        for (i = 0; i < 33; i++) {
            escapeFlags[i] = (byte) 127;
        }
        byte[] flags = escapeFlags;
        flags[9] = (byte) 3;
        flags[10] = (byte) 3;
        flags[13] = (byte) 3;
        flags[32] = (byte) 3;
        flags[44] = (byte) 4;
        flags[58] = (byte) 5;
        flags[123] = (byte) 6;
        flags[125] = (byte) 7;
        flags[91] = (byte) 8;
        flags[93] = (byte) 9;
        flags[34] = (byte) 1;
        flags[92] = (byte) 2;
    }

    /**
     * Stores code under the letter's index, e.g. setEscape(10, 'n') writes 10 to escapeChars['n'];
     * the letter 'u' is never stored.
     */
    public final void setEscape(int code, char c) {
        if (c != 'u')
            escapeChars[c] = (char) code;
    }
}
