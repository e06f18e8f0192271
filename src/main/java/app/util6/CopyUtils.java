package app.util6;

import androidx.annotation.NonNull;

/**
 * Argument checks for the image resources and keys: each returns its argument, or throws
 * NullPointerException when it is null.
 */
public final class CopyUtils {
    private CopyUtils() {
    }

    @NonNull
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    @NonNull
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /** Keeps the given array itself (no copy is made), after the null check. */
    @NonNull
    public static byte[] copy(byte[] bytes) {
        return checkNotNull(bytes);
    }
}
