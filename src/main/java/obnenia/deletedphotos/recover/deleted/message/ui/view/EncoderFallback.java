/*
 * Fallback encoder that never encodes: it casts the context to EncoderContext and then throws
 * EncoderException naming the value's canonical class name, so a failed cast surfaces as
 * ClassCastException instead.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EncoderFallback implements TypeEncoder {
    public static final EncoderFallback INSTANCE = new EncoderFallback();

    @Override
    public final void encode(Object value, Object encoderContext) {
        EncoderContext context = (EncoderContext) encoderContext;
        throw new EncoderException(LogUtil.newBuilder("Couldn't find encoder for type ").append(value.getClass().getCanonicalName()).toString());
    }
}
