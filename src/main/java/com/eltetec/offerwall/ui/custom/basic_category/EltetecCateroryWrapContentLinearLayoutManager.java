/*
 * LinearLayoutManager that survives layout failures. An IndexOutOfBoundsException thrown during
 * onLayoutChildren is printed and logged, and that layout pass ends instead of crashing the app.
 */
package com.eltetec.offerwall.ui.custom.basic_category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.util.Logger2;

public class EltetecCateroryWrapContentLinearLayoutManager extends LinearLayoutManager {
    public EltetecCateroryWrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public EltetecCateroryWrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * This four-argument form is the one RecyclerView uses when the layout manager is named in
     * XML.
     */
    public EltetecCateroryWrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Logger2.debug(EltetecCateroryWrapContentLinearLayoutManager.class.getSimpleName(), "meet a IOOBE in RecyclerView");
        }
    }
}
