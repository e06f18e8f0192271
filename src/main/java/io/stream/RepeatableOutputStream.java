package io.stream;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * A decorator around an output stream which reports the repeatability of the wrapped stream.
 */
@Deprecated
public class RepeatableOutputStream extends FilterOutputStream implements Repeatable2 {

    public RepeatableOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public boolean isRepeatable() {
        // Only a wrapped Repeatable2 can answer true; any other stream counts as not repeatable.
        return this.out instanceof Repeatable2 && ((Repeatable2)this.out).isRepeatable();
    }
}
