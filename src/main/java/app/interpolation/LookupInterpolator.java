/*
 * Maps 0..1 input through a table of evenly spaced samples by linear interpolation; inputs at or
 * beyond either end return 0 or 1.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    // Linearly interpolates between the two table values around the input.
    @Override
    public float getInterpolation(float volume) {
        if (volume >= 1.0f)
            return 1.0f;
        if (volume <= 0.0f)
            return 0.0f;

        // With five values (step 0.25) and input 0.6, position is 2 and difference 0.1, giving
        // values[2] plus 0.4 of the gap to values[3]; min keeps position+1 inside the table.
        int position = Math.min((int) (volume * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float difference = volume - quantized;

        return values[position] + (difference / step) * (values[position + 1] - values[position]);
    }
}
