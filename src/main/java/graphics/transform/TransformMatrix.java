package graphics.transform;

/**
 * Helper class to store a transformation matrix.
 *
 */
public class TransformMatrix {

    public static String tag = "VelocityMatrix";

    public float offsetX;

    public float offsetY;

    public float angle;

    public float scaleX;

    public float scaleY;

    public float spin;

    public TransformMatrix() {
    }

    /**
     * Apply the transformation to the point passed in newVec.  The point will be modified
     * based on the transformation.  Width and height are the view width and height, and
     * along with the relative position x, y, they determine how spin and scale will affect the point.
     *
     * @param x The relative x position, where 0.5 is the center
     * @param y The relative y position, where 0.5 is the center
     * @param width The element's width
     * @param height The element's height
     * @param newVec The initial point passed in, then modified to be the transformed point.
     */
    public void applyTransform(float x, float y, int width, int height, float[] newVec) {

        // newVec must hold at least two elements. Only indices 0 and 1 are read and written.
        float oldX = newVec[0];
        float oldY = newVec[1];

        // Maps the relative position 0..1 to -1..1, so x = 0.75 gives 0.5. The center gives 0, so
        // scale and spin leave a centered point unmoved.
        float deltaAX = (x - 0.5f) * 2f;
        float deltaAY = (y - 0.5f) * 2f;

        float temp1X = oldX + offsetX + scaleX * deltaAX;
        float temp1Y = oldY + offsetY + scaleY * deltaAY;

        // angle and spin are kept in degrees. For example, a spin of 90 becomes about 1.571
        // radians.
        float radianAngle = (float) Math.toRadians(angle);
        float radianSpin = (float) Math.toRadians(spin);

        // The spin term is linear in radianSpin, so a spin of 0 adds nothing, whatever the angle,
        // width or height.
        float newX = temp1X + (float) (-width * deltaAX * Math.sin(radianAngle)
                - height * deltaAY * Math.cos(radianAngle)) * radianSpin;
        float newY = temp1Y + radianSpin * (float) (width * deltaAX * Math.cos(radianAngle)
                - height * deltaAY * Math.sin(radianAngle));

        newVec[0] = newX;
        newVec[1] = newY;
    }


    /**
     * Reset spin, offset and scale to zero.
     */
    public void reset() {
        // angle is left unchanged here.
        spin = offsetX = offsetY = scaleY = scaleX = 0;
    }

    /**
     * A null interpolator keeps the current spin.
     */
    public void setSpin(VelocityInterpolator smoothedSpin, float dt) {
        if (smoothedSpin != null) {
            spin = smoothedSpin.getVelocity(dt);
        }
    }

    /**
     * Set the spin and angle based on the given curve.
     * @param curve The spin curve, that also has an angle associated with it.
     */
    public void setSpinAndAngle(BuildInfo curve, float dt) {
        // A null curve leaves both spin and angle unchanged.
        if (curve != null) {
            spin = curve.getVelocity(dt);
            angle = curve.getAngle(dt);
        }
    }

    /**
     * Set the scale X and Y based on the provided smoothed interpolators.
     * @param smoothedScaleX Smoothed interpolator to get the new X.
     * @param smoothedScaleY Smoothed interpolator to get the new Y.
     */
    public void setScale(VelocityInterpolator smoothedScaleX,
            VelocityInterpolator smoothedScaleY, float dt) {
        // Each axis is updated on its own. A null source keeps that axis's previous value.
        if (smoothedScaleX != null) {
            scaleX = smoothedScaleX.getVelocity(dt);
        }

        if (smoothedScaleY != null) {
            scaleY = smoothedScaleY.getVelocity(dt);
        }
    }

    /**
     * Set the scale X and Y based on the provided curves.
     * @param curveX Curve to get the new X.
     * @param curveY Curve to get the new Y.
     */
    public void setScaleCurves(BuildInfo curveX, BuildInfo curveY, float dt) {
        if (curveX != null) {
            scaleX = curveX.getVelocity(dt);
        }

        if (curveY != null) {
            scaleY = curveY.getVelocity(dt);
        }
    }

    /**
     * Set the offset X and Y using the given interpolators.
     */
    public void setOffset(VelocityInterpolator smoothedOffsetX,
            VelocityInterpolator smoothedOffsetY, float dt) {
        if (smoothedOffsetX != null) {
            offsetX = smoothedOffsetX.getVelocity(dt);
        }

        if (smoothedOffsetY != null) {
            offsetY = smoothedOffsetY.getVelocity(dt);
        }
    }

    /**
     * Set the offset X and Y using the given curves.
     */
    public void setOffsetCurves(BuildInfo curveOffsetX, BuildInfo curveOffsetY, float dt) {
        if (curveOffsetX != null) {
            offsetX = curveOffsetX.getVelocity(dt);
        }

        if (curveOffsetY != null) {
            offsetY = curveOffsetY.getVelocity(dt);
        }
    }

}
