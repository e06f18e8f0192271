/*
 * Answers the CameraX preview-capabilities query by reading preview-stabilization support once
 * from the camera's internal info at construction, then returning that stored flag.
 */
package app.camera.state;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.PreviewCapabilities;
import androidx.camera.core.impl.CameraInfoInternal;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FlagStateAdapter implements PreviewCapabilities {

    /**
     * Public and mutable, so a later write changes what isStabilizationSupported reports.
     */
    public boolean enabled;

    public FlagStateAdapter(@NonNull CameraInfoInternal imageInfo) {
        enabled = imageInfo.isPreviewStabilizationSupported();
    }

    @NonNull
    public static PreviewCapabilities create(@NonNull CameraInfo info) {
        // The cast requires info to be a CameraInfoInternal.
        return new FlagStateAdapter((CameraInfoInternal) info);
    }

    @Override
    public boolean isStabilizationSupported() {
        return enabled;
    }
}
