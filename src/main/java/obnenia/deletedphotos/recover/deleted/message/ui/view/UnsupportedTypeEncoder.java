/*
 * Fallback encoder that always fails: produce throws EncodingException naming the canonical class
 * of the value, and never writes to the encoder context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class UnsupportedTypeEncoder implements ResultProducer {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void produce(Object obj, Object obj2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        StringBuilder builder = LogUtil.newBuilder("Couldn't find encoder for type ");
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in "null".
        builder.append(obj.getClass().getCanonicalName());
        throw new EncodingException(builder.toString());
    }
}
