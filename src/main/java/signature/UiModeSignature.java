/*
 * Combines another key with the configuration's night-mode bits, so cached resources differ
 * between light and dark UI. create pairs the cached app-version key from AppVersion with the
 * masked uiMode, and the digest, equality and hash all include both parts.
 */
package signature;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Key;

public final class UiModeSignature implements Key {
    public final Key delegate;
    public final int uiMode;

    public UiModeSignature(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key signature = AppVersion.getSignature(context);
        // Keep only the night-mode bits of the configuration's UI mode.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The delegate's bytes go in first and the 4-byte uiMode after them, so the same delegate
        // under different modes gives different digests.
        this.delegate.updateDiskCacheKey(messageDigest);
        byte[] data = ByteBuffer.allocate(4).putInt(this.uiMode).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            // Both parts must match, and the delegate's own equals decides its half.
            return this.uiMode == other.uiMode && this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.delegate, this.uiMode);
    }
}
