/*
 * Holds an ad format and its extras bundle in public final fields. The constructor sets both once,
 * and the two getters return them unchanged.
 */
package mediation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

/**
 * Pairs an ad format with its parameter bundle.
 */
@SuppressWarnings({"unused"})
public class AdFormatConfiguration {
    @NonNull
    public static final String PARAMETER_KEY = "parameter";
    public final Bundle extras;
    public final AdFormat adFormat;

    // Both references are stored exactly as passed, so later changes to the caller's bundle show
    // through getExtras and the extras field.
    public AdFormatConfiguration(@NonNull AdFormat adFormat, @NonNull Bundle extras) {
        this.adFormat = adFormat;
        this.extras = extras;
    }

    @NonNull
    public AdFormat getAdFormat() {
        return adFormat;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }
}
