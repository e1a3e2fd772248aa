/*
 * Combines an encoding and a decoding strategy for one type under a single shared serial
 * descriptor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface DescribedSerializer<T> extends EncodingStrategy<T>, DecodingStrategy<T> {
    @Override
    SerialDescriptor getDescriptor();
}
