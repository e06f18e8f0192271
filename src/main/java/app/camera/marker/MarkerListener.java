/*
 * Marker contract: create a view, then be told when autofocus starts at a point and when it ends,
 * with its success flag.
 */
package app.camera.marker;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

public interface MarkerListener extends MarkerViewFactory {

    void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);

    void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point);
}
