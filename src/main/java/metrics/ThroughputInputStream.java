/*
 * Wraps an InputStream so that each positive read's byte count and elapsed time feed a
 * ThroughputReporter, which reports to the service metric collector once accumulated read time
 * passes ten whole seconds, and again on close.
 */
package metrics;

import io.stream.InterruptibleInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InterruptibleInputStream that records the throughput of its reads.
 */
public class ThroughputInputStream extends InterruptibleInputStream {

    public final ThroughputReporter throughputTimer;

    /**
     * Constructs an ThroughputInputStream with the specified throughput
     * configurations.
     */
    public ThroughputInputStream(final DualServiceProvider provider, final InputStream is) {
        super(is);
        this.throughputTimer = new ThroughputReporter(provider);
    }

    @Override
    public void close() throws IOException {
        // Reports before closing, so recorded bytes are still sent even if in.close throws.
        throughputTimer.reportAndReset();
        in.close();
        checkInterrupted();
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkInterrupted();
        long startNanos = throughputTimer.reportIfDueAndRestart();
        int result = in.read(b, off, len);
        // A result of 0, or -1 at end of stream, records nothing.
        if (result > 0) {
            throughputTimer.recordBytes(result, startNanos);
        }
        return result;
    }

}
