/*
 * Holds one named value with a non-null default and returns it through get(), which prefers a test
 * override and otherwise asks the subclass hook readFlag. Static factories choose the subclass for
 * each boxed type. If a read throws SecurityException, get() retries it once with the Binder
 * calling identity cleared, all while StrictMode disk reads are allowed. override and
 * removeOverride set and clear the field that get() checks first.
 */
package app.gservices;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import keep.KeepMarker;

/**
 * A value read by name, with a default and an optional override.
 *
 * @param <T> the type of this value
 */
@KeepMarker
public abstract class GservicesValue<T> {
    /**
     * Static, so all instances of every subclass share this single monitor.
     */
    public static final Object LOCK = new Object();
    @Nullable
    public Object overrideValue;
    @NonNull
    public final String name;
    @NonNull
    public final Object defaultValue;

    public GservicesValue(@NonNull String name, @NonNull Object defaultValue) {
        this.overrideValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @KeepMarker
    public static boolean isOverrideAllowed() {
        synchronized (LOCK) {
        }
        return false;
    }

    @NonNull
    @KeepMarker
    public static GservicesValue<Float> createFloat(@NonNull String name, @NonNull Float defaultValue) {
        return new FloatValue(name, defaultValue);
    }

    @NonNull
    @KeepMarker
    public static GservicesValue<Integer> createInteger(@NonNull String name, @NonNull Integer defaultValue) {
        return new IntegerValue(name, defaultValue);
    }

    @NonNull
    @KeepMarker
    public static GservicesValue<Long> createLong(@NonNull String name, @NonNull Long defaultValue) {
        return new LongValue(name, defaultValue);
    }

    @NonNull
    @KeepMarker
    public static GservicesValue<String> createString(@NonNull String name, @NonNull String defaultValue) {
        return new StringValue(name, defaultValue);
    }

    @NonNull
    @KeepMarker
    public static GservicesValue<Boolean> createBoolean(@NonNull String name, boolean defaultValue) {
        // Autoboxing the primitive boolean means the stored default can never be null.
        return new BooleanValue(name, defaultValue);
    }

    @NonNull
    @KeepMarker
    public final T get() {
        // Copied to a local so the null check and the cast see the same value even if
        // removeOverride runs in between.
        Object overrideValue = this.overrideValue;
        if (overrideValue != null) {
            return (T) overrideValue;
        } else {
            // Lets this thread read the disk during readFlag; the outer finally restores the
            // previous policy on return or exception.
            StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
            try {
                synchronized (LOCK) {
                }
                synchronized (LOCK) {
                }
                T safeReadValue = (T) this.readFlag(this.name);
                return safeReadValue;
            } catch (SecurityException igonored) {
                // Retries with this process's own identity in place of the caller's; a second
                // SecurityException reaches the caller after both finally blocks run.
                long identity = Binder.clearCallingIdentity();
                try {
                    T returnValue = (T) this.readFlag(this.name);
                    return returnValue;
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            } finally {
                StrictMode.setThreadPolicy(originalPolicy);
            }
        }
    }

    @Deprecated
    @NonNull
    @KeepMarker
    public final T getLegacy() {
        return this.get();
    }

    @VisibleForTesting
    @KeepMarker
    public void override(@NonNull T value) {
        // Warns on every call, then stores the value get() returns until removeOverride sets it
        // back to null.
        Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
        this.overrideValue = value;
        synchronized (LOCK) {
        }
        synchronized (LOCK) {
        }
    }

    @VisibleForTesting
    @KeepMarker
    public void removeOverride() {
        this.overrideValue = null;
    }

    @NonNull
    public abstract Object readFlag(@NonNull String name);
}
