/*
 * Casts the value to String and adds it to the EncoderContext. A non-String value or a different
 * context type fails with ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        String str = (String) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(str);
    }
}
