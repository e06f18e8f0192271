/*
 * Stream wrapper that checks the current thread's interrupt flag before each read, skip,
 * available, mark, reset and markSupported call, and after close. When the flag is set, it runs
 * onInterrupt and then throws AbortedException.
 */
package io.stream;

import com.amazonaws.AbortedException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream which aborts if the current thread is interrupted.
 */
public class InterruptibleInputStream extends FilterInputStream implements Repeatable2 {

    public InterruptibleInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        checkInterrupted();
        return in.available();
    }

    @Override
    public void close() throws IOException {
        // The stream is closed before the interrupt check, so an interrupted thread still closes
        // it before the exception is thrown.
        in.close();
        checkInterrupted();
    }

    /**
     * Subclasses may override
     */
    public void onInterrupt() {
    }

    @Override
    public synchronized void mark(int readlimit) {
        checkInterrupted();
        in.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        checkInterrupted();
        return in.markSupported();
    }

    public final void checkInterrupted() {
        // Thread.interrupted clears the flag, so a later check passes unless the thread is
        // interrupted again.
        if (Thread.interrupted()) {
            // The hook runs before the exception is thrown, so a subclass can react before the
            // call unwinds.
            onInterrupt();
            throw new AbortedException();
        }
    }

    @Override
    public int read() throws IOException {
        checkInterrupted();
        return in.read();
    }

    @Override
    public synchronized void reset() throws IOException {
        checkInterrupted();
        in.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        checkInterrupted();
        return in.skip(n);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkInterrupted();
        return in.read(b, off, len);
    }

    /**
     * Delegates to the wrapped stream.
     */
    @Deprecated
    @Override
    public boolean isRepeatable() {
        // Only true when the wrapped stream is a Repeatable2 that reports itself repeatable.
        return in instanceof Repeatable2 && ((Repeatable2) in).isRepeatable();
    }
}
