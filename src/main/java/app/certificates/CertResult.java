/*
 * Outcome of a certificate check: a validity flag, a status code, and an optional message and
 * cause. Static factories build retry, failure and coded-error results, and logResult writes
 * invalid ones to the debug log. The message is read through getMessage, so a subclass can supply
 * it lazily.
 */
package app.certificates;

import androidx.annotation.VisibleForTesting;

import android.util.Log;

import androidx.annotation.NonNull;

@com.google.errorprone.annotations.CheckReturnValue
public class CertResult {
    /**
     * Valid result with status 3, shared by every getDefault caller.
     */
    public static final CertResult DEFAULT = new CertResult(true, 3, 1, null, null, -1);
    public final boolean valid;
    public final int status;
    @androidx.annotation.Nullable
    public final String message;
    @androidx.annotation.Nullable
    public final Throwable cause;

    @Deprecated
    public static CertResult getDefault() {
        return DEFAULT;
    }

    /**
     * Stores only the validity flag, status, message and cause; the second int and the long are
     * not kept.
     */
    public CertResult(boolean z, int i, int i2, @androidx.annotation.Nullable String str, @androidx.annotation.Nullable Throwable th, long j) {
        this.valid = z;
        this.status = i;
        this.message = str;
        this.cause = th;
    }

    @VisibleForTesting(otherwise = 3)
    public static CertResult withRetryDelay(int i, long j) {
        // Valid result with the caller's status; the delay j goes to the constructor, which does
        // not keep it.
        return new CertResult(true, i, 1, null, null, j);
    }

    public static CertResult failure(@NonNull String str) {
        // Invalid result with status 1 and the given message.
        return new CertResult(false, 1, 5, str, null, -1L);
    }

    public static CertResult failureWithThrowable(@NonNull String str, @NonNull Throwable th) {
        return new CertResult(false, 1, 5, str, th, -1L);
    }

    public static CertResult errorWithCode(int i, int i2, @NonNull String str, @androidx.annotation.Nullable Throwable th) {
        return new CertResult(false, i, i2, str, th, -1L);
    }

    @androidx.annotation.Nullable
    public String getMessage() {
        return this.message;
    }

    public final void logResult() {
        // Level 3 is Log.DEBUG, so nothing is written for valid results or when debug logging is
        // off for this tag.
        if (!this.valid && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (this.cause != null) {
                // The cause is passed so its stack trace is logged with the message.
                Log.d("GoogleCertificatesRslt", getMessage(), this.cause);
            } else {
                Log.d("GoogleCertificatesRslt", getMessage());
            }
        }
    }

    // Ignores its arguments and always builds a plain failure result.
    public CertResult(boolean z, int i, int i2, String str, Throwable th, long j, byte[] bArr) {
        this(false, 1, 5, null, null, -1L);
    }
}
