/*
 * Frame layout that keeps one marker view per integer key, swapping it in showMarker and centering
 * it on a point in positionMarker.
 */
package app.camera.marker;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class MarkerOverlay extends FrameLayout {

    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, View> markerViews = new HashMap<>();

    public static final int TYPE_FOCUS = 1;

    public MarkerOverlay(@NonNull Context context) {
        super(context);
    }

    public void showMarker(int key, @Nullable MarkerViewFactory factory) {
        View old = markerViews.get(key);
        if (old != null) removeView(old);
        if (factory != null) {
            View view = factory.createView(getContext(), this);
            if (view != null) {
                markerViews.put(key, view);
                addView(view);
            }
        }
    }

    public void positionMarker(int key, @NonNull PointF[] points) {
        View view = markerViews.get(key);
        if (view != null) {
            view.clearAnimation();
            // Only TYPE_FOCUS is moved, using points[0]; other keys just have clearAnimation
            // applied. Half the size is integer-divided and the result truncated: a 101x60 view at
            // (200.7, 300) gets translation (150, 270). Before layout the size is 0, so the corner
            // lands on the point.
            if (key == TYPE_FOCUS) {
                PointF point = points[0];
                float x = (int) (point.x - view.getWidth() / 2);
                float y = (int) (point.y - view.getHeight() / 2);
                view.setTranslationX(x);
                view.setTranslationY(y);
            }
        }
    }
}
