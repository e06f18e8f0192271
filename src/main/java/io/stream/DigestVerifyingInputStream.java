/*
 * Input stream that updates a MessageDigest with the bytes passing through it, including bytes
 * dropped by skip, which reads them instead of jumping over them. isRepeatable forwards to the
 * wrapped stream.
 */
package io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class DigestVerifyingInputStream extends DigestInputStream implements Repeatable2 {
    public static final int BUFFER_SIZE = 2048;
    public DigestVerifyingInputStream(InputStream in, MessageDigest digest) {
        super(in, digest);
    }

    /**
     * Delegates to the wrapped stream.
     */
    @Deprecated
    @Override
    public final boolean isRepeatable() {
        // Only true when the wrapped stream is a Repeatable2 that reports itself repeatable.
        return in instanceof Repeatable2 && ((Repeatable2) in).isRepeatable();
    }

    /**
     * Skips by reading, so that skipped bytes are also digested.
     */
    @Override
    public final long skip(final long n) throws IOException {
        // A zero or negative count is returned as given, without reading.
        if (n <= 0) {
            return n;
        }

        // The buffer holds at most 2048 bytes; with n = 5000 the reads ask for 2048, 2048, then
        // 904.
        final int skipBufferSize = (int) Math.min(BUFFER_SIZE, n);
        final byte[] skipBuffer = new byte[skipBufferSize];
        long remaining = n;

        while (remaining > 0) {
            final int nr = read(skipBuffer, 0, (int) Math.min(remaining, skipBufferSize));
            if (nr == -1) {
                // If the stream ends before any byte is read, -1 is returned; if it ends after
                // 3000 of 5000 bytes, 3000 is returned.
                return (remaining == n) ? -1 : n - remaining;
            }
            remaining -= nr;
        }

        return n;
    }
}
