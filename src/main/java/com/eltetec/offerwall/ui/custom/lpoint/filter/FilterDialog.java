/*
 * Builds a dialog that lists sort and filter options and reports the chosen option. It picks one
 * of two fixed label lists, hands them to a FilterAdapter with the preselected position and tint,
 * and makes the window transparent and full width. A tap calls the caller's listener with the
 * 0-based index and then dismisses the dialog. The returned dialog is not shown here, so the
 * caller must show it.
 */
package com.eltetec.offerwall.ui.custom.lpoint.filter;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;

import java.util.ArrayList;

public class FilterDialog {

    public static Dialog createFilterDialog(Context context, boolean categoryContents, int selectedPosition, int tintColor, FilterSelectListener filterSelectListener) {
        Dialog dialog = buildDialog(context);
        RecyclerView recyclerView = dialog.findViewById(R.id.eltetec_filter_list);
        ArrayList<String> list = new ArrayList<>();
        // Without category contents there are six options (two sorts and four filters); with them
        // there are four. The first two indexes mean the same sort in both lists, so indexes from
        // 2 up depend on which list was built.
        if (!categoryContents) {
            list.add(context.getString(R.string.eltetec_offerwall_sort_low));
            list.add(context.getString(R.string.eltetec_offerwall_sort_high));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_finance));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_social));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_cpi));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_cpe));
        } else {
            list.add(context.getString(R.string.eltetec_offerwall_sort_low));
            list.add(context.getString(R.string.eltetec_offerwall_sort_high));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_new));
            list.add(context.getString(R.string.eltetec_offerwall_sort_filter_best));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new FilterAdapter(list, tintColor, selectedPosition, position -> notifySelected(filterSelectListener, dialog, position)));

        // The window is null-checked before styling; the transparent background lets the layout's
        // own background show, and the width spans the screen while the height wraps the list.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static Dialog buildDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.eltetec_filter_dialog);
        return dialog;
    }

    /**
     * The listener runs before dismissal, so it is called while the dialog is still open.
     */
    private static void notifySelected(FilterSelectListener filterSelectListener, Dialog dialog, int position) {
        filterSelectListener.onSelected(position);
        dialog.dismiss();
    }
}
