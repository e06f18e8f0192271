/*
 * Wraps an InputStream and, after mark, caps reads and skips at the mark's read limit. mark
 * records the limit, clampToLimit shrinks each request to what remains, consumeLimit subtracts
 * what was actually read or skipped, and reset restores the unset state so later reads are
 * unlimited. Before any mark, every call passes straight through.
 */
package app.util6;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A FilterInputStream that, once marked, lets no more bytes be read or skipped than the mark's
 * read limit until it is reset.
 */
public class LimitedInputStream extends FilterInputStream {
    /**
     * Sentinel for "no mark active"; clampToLimit, consumeLimit and available all test for it
     * before using limit.
     */
    public static final int UNSET_LIMIT = Integer.MIN_VALUE;
    public static final int EOF = -1;
    public int limit = UNSET_LIMIT;

    public LimitedInputStream(@NonNull InputStream wrapped) {
        super(wrapped);
    }

    /**
     * Returns how many bytes the caller may request: the request itself when no mark is active or
     * it fits, otherwise the remaining limit, and EOF once the limit is used up; e.g. limit 10
     * with a request of 64 returns 10, and once the limit reaches 0 the result is -1.
     */
    public final long clampToLimit(long bytesToRead) {
        if (limit == 0) {
            return EOF;
        }

        if (limit == UNSET_LIMIT || bytesToRead <= limit) {
            return bytesToRead;
        }

        return limit;
    }

    @Override
    public int available() throws IOException {
        if (limit == UNSET_LIMIT) {
            return super.available();
        }
        return Math.min(limit, super.available());
    }

    public final void consumeLimit(long bytesRead) {
        if (this.limit == UNSET_LIMIT || bytesRead == EOF) {
            return;
        }
        // An EOF result is skipped above because subtracting -1 would grow the limit by one.
        this.limit -= bytesRead;
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Each mark replaces any remaining limit with the new readLimit.
        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        long bytesRead = clampToLimit(/* bytesToRead= */ 1);
        if (bytesRead == EOF) {
            return EOF;
        }

        int b = super.read();
        consumeLimit(/* bytesRead= */ 1);
        return b;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = UNSET_LIMIT;
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        long bytesRead = clampToLimit(bytesToSkip);
        if (bytesRead == EOF) {
            // skip reports a count, so a spent limit yields 0 rather than EOF.
            return 0;
        }

        bytesRead = super.skip(bytesRead);
        consumeLimit(bytesRead);
        return bytesRead;
    }

    @Override
    public int read(@NonNull byte[] b, int offset, int bytesToRead) throws IOException {
        // The cast is lossless because the result is bytesToRead, limit or -1, each an int.
        bytesToRead = (int) clampToLimit(bytesToRead);
        if (bytesToRead == EOF) {
            return EOF;
        }

        int bytesRead = super.read(b, offset, bytesToRead);
        consumeLimit(bytesRead);
        return bytesRead;
    }
}
