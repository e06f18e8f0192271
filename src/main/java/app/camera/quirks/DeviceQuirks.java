package app.camera.quirks;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.List;

/**
 * Exposes device specific quirks for video operation.
 */
public class DeviceQuirks {
    /**
     * Tag passed to the logger when the quirk list is rebuilt.
     */
    public static final String TAG = "DeviceQuirks";
    @NonNull
    public static volatile Quirks quirks;

    static {
        // Builds the quirk list from the quirk settings handed to the callback.
        QuirkSettingsHolder.b().c(CameraXExecutors.b(), videoCheckSignCount -> {
            // Each callback run replaces the whole list instead of editing it. The field is
            // volatile, so getters on other threads see the new list once it is assigned.
            quirks = new Quirks(QuirkListFactory.collectQuirks(videoCheckSignCount));
            Logger.a(TAG, "video DeviceQuirks = " + Quirks.e(quirks));
        });
    }

    /**
     * Gets a quirk object if available.
     */
    @Nullable
    public static <T extends Quirk> T getQuirk(@NonNull Class<T> quirkClass) {
        // Reads the current list. The field stays null until the callback first runs, so every
        // getter depends on that having happened.
        return quirks.c(quirkClass);
    }

    @NonNull
    public static Quirks getQuirks() {
        return quirks;
    }

    /**
     * Finds all the quirk instances matching the given class.
     */
    @NonNull
    public static <T extends Quirk> List<T> findQuirks(@NonNull Class<T> quirkClass) {
        return quirks.d(quirkClass);
    }
}
