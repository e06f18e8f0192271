/*
 * Immutable flag recording whether audio recording is permitted, with a shared DENIED instance.
 * The of factory carries a lint annotation that requires callers to hold RECORD_AUDIO.
 */
package app.audio.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import androidx.annotation.RequiresPermission;

public class AudioPermissionState {

    @NonNull
    public static final AudioPermissionState DENIED = new AudioPermissionState(false);

    public final boolean granted;

    public AudioPermissionState(boolean granted) {
        this.granted = granted;
    }

    /**
     * The public constructor builds the same object without this annotation check.
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    @NonNull
    public static AudioPermissionState of(boolean granted) {
        return new AudioPermissionState(granted);
    }

    public boolean isGranted() {
        return granted;
    }
}
