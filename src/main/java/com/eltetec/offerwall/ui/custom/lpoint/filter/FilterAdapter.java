/*
 * Shows a list of filter labels as checkboxes in a RecyclerView and reports which row the user
 * taps. The adapter holds the labels, one preselected position, a tint colour and a listener, all
 * fixed at construction. Each row's holder checks and tints its box only when it is the
 * preselected row, then wires the box so that any check change sends the row's 0-based index to
 * the listener.
 */
package com.eltetec.offerwall.ui.custom.lpoint.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;

import offerwall.OfferwallUtils;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<String> items;
    private final FilterSelectListener listener;
    /**
     * One-based, so 0 leaves every row unchecked; for example, 2 checks the row at index 1.
     */
    private final int selectedPosition;
    private final int tintColor;

    public FilterAdapter(ArrayList<String> items, int tintColor, int selectedPosition, FilterSelectListener listener) {
        this.items = items;
        this.tintColor = tintColor;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only FilterViewHolder rows are bound, and onCreateViewHolder only ever creates that
        // type.
        if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eltetec_filter_item, parent, false));
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        AppCompatCheckBox checkBox;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.eltetec_check);
        }

        /**
         * The tint is applied only to the preselected row's box; other rows are just unchecked.
         * For example, with selectedPosition 3, the row at index 2 is tinted and checked.
         */
        public void bind(final int position) {
            // selectedPosition is 1-based
            if (selectedPosition - 1 == position) {
                OfferwallUtils.applyCheckBoxTint(itemView.getContext(), checkBox, tintColor);
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            checkBox.setText(items.get(position));
            // The lambda captures this bind's position, so a recycled holder reports the index of
            // the row it currently shows.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(position, compoundButton, b));
        }

        private void onCheckedChanged(int position, CompoundButton compoundButton, boolean b) {
            listener.onSelected(position);
        }
    }
}
