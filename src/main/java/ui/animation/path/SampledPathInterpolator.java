package ui.animation.path;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Pre-samples a {@link Path} into evenly-spaced (x, y) lookup tables and then
 * performs a simple binary search plus linear interpolation when the system asks for the
 * interpolated value at a given time. This trades a small amount of memory for an
 * interpolation cost that is cheaper than performing cubic / quadratic evaluation on every frame.
 *
 * <p>The interpolator is generic and can be constructed from an arbitrary {@link Path}.
 */
public class SampledPathInterpolator implements Interpolator {

    /**
     * Approximate distance (in path-space units) between two consecutive samples – smaller is more accurate.
     */
    public static final float PRECISION = 0.002f;

    // Sampled lookup tables
    public final float[] xs;
    /**
     * Both tables have the same length, and index i holds the point at distance i * length / (n -
     * 1) along the path.
     */
    public final float[] ys;

    public SampledPathInterpolator(Path path) {
        // Sample the provided Path so we can do evaluation at runtime.
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // PathMeasure measures only the first contour of the path.
        final float pathLength = pathMeasure.getLength();

        // Determine how many samples we need so consecutive samples are roughly PRECISION apart.
        final int numPoints = (int) (pathLength / PRECISION) + 1;
        // Example: the straight line from (0,0) to (1,1) has length about 1.414, giving 707 + 1 =
        // 708 samples spaced 1.414 / 707 = 0.002 apart.
        xs = new float[numPoints];
        ys = new float[numPoints];
        final float[] point = new float[2];
        for (int i = 0; i < numPoints; i++) {
            // Dividing by numPoints - 1 puts the first sample at distance 0 and the last at the
            // full length.
            pathMeasure.getPosTan(pathLength * i / (numPoints - 1), point, null);
            xs[i] = point[0];
            ys[i] = point[1];
        }
    }

    public SampledPathInterpolator(float controlX, float controlY) {
        this(quadPath(controlX, controlY));
    }

    public SampledPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(cubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    /**
     * Both helpers fix the endpoints at (0,0) and (1,1). Only the control points vary.
     */
    public static Path quadPath(float x, float y) {
        final Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(x, y, 1, 1);
        return path;
    }

    public static Path cubicPath(float x1, float y1, float x2, float y2) {
        final Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(x1, y1, x2, y2, 1, 1);
        return path;
    }

    //region Interpolator implementation
    @Override
    public float getInterpolation(float input) {
        // Clamp to the supported range first – this avoids doing a binary search when we
        // already know the answer.
        if (input <= 0) {
            return 0;
        }
        if (input >= 1) {
            return 1;
        }

        // Find the two samples that bracket the requested input.
        int start = 0;
        // The search needs xs to never decrease. While it runs, xs[start] <= input < xs[end]
        // holds, and it stops when end == start + 1. With a single sample the loop is skipped.
        int end = xs.length - 1;
        while (end - start > 1) {
            int mid = (start + end) / 2;
            if (input < xs[mid]) {
                end = mid;
            } else {
                start = mid;
            }
        }

        final float xRange = xs[end] - xs[start];
        // Two neighbouring samples with the same x, as on a vertical stretch, would divide by
        // zero. The start sample's y is returned instead.
        if (xRange == 0) {
            return ys[start];
        }

        // Normalised distance between the two bracket points.
        final float tInRange = input - xs[start];
        // Example: with xs[start] = 0.400, xs[end] = 0.402 and input 0.401, the fraction is 0.5,
        // so the result lies halfway between the two y values.
        final float fraction = tInRange / xRange;

        final float startY = ys[start];
        final float endY = ys[end];
        return startY + (fraction * (endY - startY));
    }
    //endregion
}
