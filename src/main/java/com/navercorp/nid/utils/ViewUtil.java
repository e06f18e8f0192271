/*
 * Converts density-independent sizes to pixels and resizes a ListView to show every row without
 * scrolling, by measuring each view its adapter builds.
 */
package com.navercorp.nid.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * View-related utilities
 */
public class ViewUtil {

    /**
     * @return pixel value for DP-based value
     */
    public static int dpToPx(Context context, float dp) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5, which becomes 28.
        int px = Math.round(dp * metrics.density);
        return px;
    }

    /**
     * Sets the list view's height to the sum of its item heights and dividers.
     */
    public static void fitListViewHeight(ListView listView) {

        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Zero is an unspecified measure spec for both axes, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows with 2px dividers add 4px, while an empty
        // adapter adds none.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }


}
