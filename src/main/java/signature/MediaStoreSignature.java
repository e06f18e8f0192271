/*
 * A Glide key for a media item, built from its MIME type, modification time and orientation. The
 * same three fields drive the digest, equals and hashCode, so keys that compare equal also hash
 * equal.
 */
package signature;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public class MediaStoreSignature implements Key {
    public final long dateModified;
    @NonNull
    public final String mimeType;
    public final int orientation;

    public MediaStoreSignature(@Nullable String mimeType, long dateModified, int orientation) {
        // A null MIME type is stored as empty, so mimeType is never null and the methods below use
        // it without checks.
        this.mimeType = mimeType == null ? "" : mimeType;
        this.dateModified = dateModified;
        this.orientation = orientation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The 12 bytes are 8 for the long followed by 4 for the int; the MIME type bytes are fed
        // in after them.
        byte[] dateModifiedBytes = ByteBuffer.allocate(12).putLong(this.dateModified).putInt(this.orientation).array();
        messageDigest.update(dateModifiedBytes);
        messageDigest.update(this.mimeType.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaStoreSignature that = (MediaStoreSignature) o;
        if (this.dateModified != that.dateModified || this.orientation != that.orientation) {
            return false;
        }
        return this.mimeType.equals(that.mimeType);
    }

    @Override
    public int hashCode() {
        int result = this.mimeType.hashCode();
        // The long is folded to an int by XOR-ing its high and low halves; for example, (1L << 32)
        // | 5 becomes 1 ^ 5 = 4 before being combined with the 31 multiplier.
        return (((result * 31) + ((int) (this.dateModified ^ (this.dateModified >>> 32)))) * 31) + this.orientation;
    }
}
