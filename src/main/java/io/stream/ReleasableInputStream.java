package io.stream;

import com.amazonaws.logging.Log;
import com.amazonaws.logging.LogFactory;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Input stream that closes and releases the underlying stream on {@link #close()},
 * unless auto close has been disabled.
 *
 * @see Releasable
 */
public class ReleasableInputStream extends InterruptibleInputStream implements Releasable {

    public static final Log LOG = LogFactory.b(ReleasableInputStream.class);
    public boolean autoCloseDisabled;


    public ReleasableInputStream(InputStream in) {
        super(in);
    }

    /**
     * Wraps the specified input stream inside a {@link ReleasableInputStream}.
     */
    public static ReleasableInputStream wrap(InputStream in) {
        // An already wrapped stream is returned as is, so wrapping twice adds no second layer.
        if (in instanceof ReleasableInputStream) {
            return (ReleasableInputStream) in;
        } else if (in instanceof FileInputStream) {
            return AppLogger.fromFile((FileInputStream) in);
        } else {
            return new ReleasableInputStream(in);
        }
    }

    @Override
    public final void close() {
        // With auto close disabled, the owner must call release() to free the stream.
        if (!autoCloseDisabled) {
            releaseStream();
        }
    }

    /**
     * Disables auto close on the input stream, so that {@link #close()} does nothing.
     */
    public final <T extends ReleasableInputStream> T disableAutoClose() {
        // The unchecked cast returns this as the caller's type. Asking for a subclass this object
        // is not throws ClassCastException at the call site.
        this.autoCloseDisabled = true;
        return (T) this;
    }

    /**
     * Closes and releases the underlying stream.
     */
    public final void releaseStream() {
        try {
            // A failing close is logged when that level is on and then dropped, so the release
            // below still runs.
            in.close();
        } catch (Exception e) {
            if (LOG.f()) {
                LOG.j("FYI", e);
            }
        }
        if (in instanceof Releasable) {
            ((Releasable) in).release();
        }
        // Checked last, so the stream is already closed and released when AbortedException is
        // thrown.
        checkInterrupted();
    }

    public final boolean isAutoCloseDisabled() {
        return autoCloseDisabled;
    }

    @Override
    public final void release() {
        releaseStream();
    }

}
