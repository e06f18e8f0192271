package wearable;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

import gmscommon.Checks;
import androidx.annotation.Nullable;
import wearableapi.Channels;

/**
 * Input side of a channel result. The stream may be null, so release checks it before closing.
 */
public final class InputStreamResult implements Channels.InputResult {
    public final Status status;
    public final InputStream stream;

    public InputStreamResult(Status status, @Nullable InputStream inputStream) {
        this.status = Checks.checkNotNull(status);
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

    /**
     * An IOException from close is swallowed, so release never throws one. A second call closes
     * the same stream again.
     */
    @Override
    public final void release() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
    }
}
