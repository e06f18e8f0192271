/*
 * Result of a channel output-stream request: a required Status and an optional stream that release
 * closes.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.OutputStream;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.Nullable;
import com.google.android.gms.wearable.Channel;

public final class OutputStreamResult implements Channel.GetOutputStreamResult {
    public final Status status;
    public final OutputStream stream;

    public OutputStreamResult(Status status, @Nullable OutputStream outputStream) {
        // A null status is rejected here with NullPointerException, while the stream may be null.
        this.status = Preconditions.checkNotNull(status);
        this.stream = outputStream;
    }

    @Override
    @Nullable
    public final OutputStream getOutputStream() {
        return this.stream;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        // Closes the stream if there is one and ignores any IOException from close, so release
        // never throws to its caller. With a null stream it does nothing.
        OutputStream outputStream = this.stream;
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException unused) {
            }
        }
    }
}
