/*
 * Text view that forces a font loaded from a bundled asset onto itself. Every constructor and both
 * setTextAppearance overrides end in applyFont, which loads the typeface into a static field on
 * first use and reuses it afterwards.
 */
package com.pririnor.payapp.common.web.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NanumSqureBoldTextView extends AppCompatTextView {

    /**
     * Shared by all instances of this class; it stays null until the first applyFont call fills
     * it.
     */
    public static Typeface typeface;

    public NanumSqureBoldTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public NanumSqureBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public NanumSqureBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    public NanumSqureBoldTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (typeface == null) {
            typeface   = Typeface.createFromAsset(context.getAssets(), "NanumSquareOTFB.otf");
        }
        // NORMAL adds no synthetic bold or italic on top of the loaded face.
        setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Reapplied after super, since an appearance style may set its own typeface.
        applyFont(getContext());
    }

    @Override
    public void setTextAppearance(int resid) {
        super.setTextAppearance(resid);
        applyFont(getContext());
    }

}
