/*
 * Provides a LinearLayout whose single-argument addView stretches each child to match-parent width
 * and height before adding it. The four constructors pass straight through to LinearLayout.
 */
package com.navercorp.nid.webkit;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

/**
 * LinearLayout that makes each added view fill it.
 */
@Keep
public class NidWebViewContainer extends LinearLayout {

    public NidWebViewContainer(Context context) {

        super(context);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    public NidWebViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {

        // Any layout params already set on the child are replaced. Other addView overloads do not
        // pass through this override and keep the child's own params.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        child.setLayoutParams(lp);
        super.addView(child);
    }
}
