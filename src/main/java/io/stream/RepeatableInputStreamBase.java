package io.stream;

import com.amazonaws.AbortedException;
import com.amazonaws.logging.LogFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream which can check for interruption and calls an abort operation
 * in case an interruption is detected.
 */
public abstract class RepeatableInputStreamBase extends InputStream implements Repeatable2 {

    /**
     * @return
     *      The input stream to which calls are delegated.
     */
    public abstract InputStream getDelegate();

    /**
     * Subclasses may override to run work when an interruption is detected.
     */
    public void onAbort() throws IOException {}

    /**
     * Delegates to the wrapped stream.
     */
    @Deprecated
    @Override
    public final boolean isRepeatable() {
        // A null delegate fails the instanceof test, so the result is false.
        InputStream delegate = getDelegate();
        return delegate instanceof Repeatable2 && ((Repeatable2)delegate).isRepeatable();
    }

    public final void checkInterrupted() {
        if (Thread.interrupted()) {
            try {
                // An IOException from onAbort is only logged, so AbortedException is always
                // thrown. The interrupt flag is already cleared by then.
                onAbort();
            } catch (IOException e) {
                LogFactory.b(getClass()).j("FYI", e);
            }
            throw new AbortedException();
        }
    }
}
