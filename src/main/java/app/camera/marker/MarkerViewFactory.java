package app.camera.marker;

import androidx.annotation.Nullable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Implementations may return null. MarkerOverlay then adds no view for that key.
 */
public interface MarkerViewFactory {

    /**
     * Creates the marker view to be placed in the given parent.
     *
     * @param context a valid context
     * @param parent a parent view
     * @return the marker view, or null for none
     */

    @Nullable
    View createView(@NonNull Context context, @NonNull ViewGroup parent);
}
