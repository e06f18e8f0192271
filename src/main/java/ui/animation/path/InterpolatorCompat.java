/*
 * Each of the three public methods forwards its arguments unchanged to the matching Api21 method,
 * which wraps them in a platform PathInterpolator. The quad and cubic forms take control points
 * for a curve running from (0,0) to (1,1), while createPath takes a caller-built Path.
 */
package ui.animation.path;

import androidx.annotation.RequiresApi;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * A collection of helpers that create {@link Interpolator} instances following a cubic, quadratic
 * or arbitrary {@link Path} shape.
 */
public final class InterpolatorCompat {

    public static Interpolator createQuad(float controlX, float controlY) {
        return Api21.createQuad(controlX, controlY);
    }

    public static Interpolator createCubic(
            float controlX1, float controlY1, float controlX2, float controlY2) {
        return Api21.createCubic(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createPath(Path path) {
        return Api21.createPath(path);
    }

    /**
     * Groups the PathInterpolator constructors that need API level 21. A Path given to createPath
     * must start at (0,0) and end at (1,1), or PathInterpolator rejects it.
     */
    @RequiresApi(21)
    public static class Api21 {

        public static Interpolator createQuad(float controlX, float controlY) {
            return new PathInterpolator(controlX, controlY);
        }

        public static Interpolator createCubic(
                float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        public static Interpolator createPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
