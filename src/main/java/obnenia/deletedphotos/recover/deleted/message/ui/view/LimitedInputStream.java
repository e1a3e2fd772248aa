/*
 * Wraps a stream so that at most a given number of bytes can be read or skipped through it. It
 * counts down a remaining budget, which mark saves and reset restores.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means no mark has been set, which reset checks before restoring.
     */
    public long markPosition = -1L;

    /**
     * Bytes still allowed; at 0 every read reports end of stream with -1.
     */
    public long remaining;

    public LimitedInputStream(InputStream stream, long limit) {
        super(stream);
        this.remaining = limit;
    }

    public final int available() throws IOException {
        // The min never exceeds the int from in.available(), so the cast keeps the value.
        return (int) Math.min(this.in.available(), this.remaining);
    }

    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        this.markPosition = this.remaining;
    }

    public final int read() throws IOException {
        long l = this.remaining;
        if (l == 0L)
            return -1;
        int i = this.in.read();
        // End of stream leaves the budget unchanged.
        if (i != -1)
            this.remaining = l - 1L;
        return i;
    }

    public final synchronized void reset() throws IOException {
        if (this.in.markSupported()) {
            if (this.markPosition != -1L) {
                this.in.reset();
                // Restoring the saved budget makes bytes read since the mark count again.
                this.remaining = this.markPosition;
                return;
            }
            throw new IOException("Mark not set");
        }
        throw new IOException("Mark not supported");
    }

    public final long skip(long n) throws IOException {
        // Skipping is clamped to the budget, and the budget drops only by what was actually
        // skipped.
        long skipped = this.in.skip(Math.min(n, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }

    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long l = this.remaining;
        if (l == 0L)
            return -1;
        // Clamps the request, e.g. length 100 with 30 remaining reads at most 30 bytes.
        length = (int) Math.min(length, l);
        int count = this.in.read(buffer, offset, length);
        if (count != -1)
            this.remaining -= count;
        return count;
    }
}
