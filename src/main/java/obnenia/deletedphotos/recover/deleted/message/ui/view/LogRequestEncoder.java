/*
 * Encodes a BatchedLogRequest as one field named logRequest that holds its list of log requests,
 * through a shared INSTANCE.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    /**
     * Both arguments are cast, so any other value or context type throws ClassCastException.
     */
    @Override
    public void encode(Object value, Object encoderContext) throws IOException {
        ((ObjectEncoderContext) encoderContext).add(LOG_REQUEST_KEY, ((BatchedLogRequest) value).getLogRequests());
    }
}
