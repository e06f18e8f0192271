/*
 * Text view that applies a font loaded once from a bundled asset. Constructors and the
 * setTextAppearance overrides call applyFont, which caches the typeface in a static field.
 */
package com.pririnor.payapp.common.web.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NanumSqureRegularTextView extends AppCompatTextView {

    /**
     * One cached typeface for all instances, separate from the bold view's own field.
     */
    public static Typeface typeface;

    public NanumSqureRegularTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public NanumSqureRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public NanumSqureRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // Later calls skip the asset read once this field is set.
        if (typeface == null) {
            typeface   = Typeface.createFromAsset(context.getAssets(), "NanumSquareOTFR.otf");
        }
        setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        applyFont(getContext());
    }

    @Override
    public void setTextAppearance(int resid) {
        super.setTextAppearance(resid);
        applyFont(getContext());
    }

}
