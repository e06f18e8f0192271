package ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import util.MathUtils;

/**
 * Paint that clamps the alpha to 0..255; before API 30 the alpha is written into the color directly.
 */
public class ClampedAlphaPaint extends Paint {
    @Override
    public void setAlpha(int a) {
        // Below API 30 the clamped alpha replaces the top byte of the color directly. For example,
        // a=300 on 0x80FF0000 gives 0xFFFF0000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int c = getColor();
            int alphaShifted = MathUtils.clamp(a, 0, 255) << 24;
            // keep only the RGB bits of the current color
            int colorOnly = 0x00FFFFFF & c;
            int newColor = alphaShifted | colorOnly;
            setColor(newColor);
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }

    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // no-op
    }

    public ClampedAlphaPaint() {
        super();
    }

    public ClampedAlphaPaint(int flags) {
        super(flags);
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedAlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
