/*
 * Result of a channel input-stream request: a required Status and an optional stream that release
 * closes.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.Nullable;
import com.google.android.gms.wearable.Channel;

public final class InputStreamResult implements Channel.GetInputStreamResult {
    public final Status status;
    public final InputStream stream;

    public InputStreamResult(Status status, @Nullable InputStream inputStream) {
        // A null status is rejected here with NullPointerException, while the stream may be null.
        this.status = Preconditions.checkNotNull(status);
        this.stream = inputStream;
    }

    @Override
    @Nullable
    public final InputStream getInputStream() {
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
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
    }
}
