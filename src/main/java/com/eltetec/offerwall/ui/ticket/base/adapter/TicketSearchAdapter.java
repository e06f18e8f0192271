/*
 * Supplies the rows of a single-choice list of checkbox options for a ListView-style view. Items
 * of type SearchTextItem or SearchTitleItem give their text as the label, and any other type is
 * shown without new text. selectedPosition starts from the constructor value, each tap updates it
 * and redraws every row so at most one box looks checked, and getSelectedPosition reports it, or
 * -1 after the checked box is cleared.
 */
package com.eltetec.offerwall.ui.ticket.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.eltetec.offerwall.R;

import offerwall.OfferwallUtils;
import search.SearchTextItem;
import search.SearchTitleItem;
import userdata.UserInfo;

import java.util.List;

public class TicketSearchAdapter<T> extends BaseAdapter {
    private final Context context;

    private final List<T> items;

    private final UserInfo userInfo;

    private int selectedPosition;

    public TicketSearchAdapter(Context context, UserInfo userInfo, List<T> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder;
        // The holder is stored as the view's tag, so a reused convertView skips inflating and
        // lookup.
        if (convertView == null)  {
            viewHolder = new SearchViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_ticket_serach_dialog, parent, false);
            viewHolder.checkBox  = convertView.findViewById(R.id.eltetec_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }

        // For a null item the view is returned as it is, so a reused view keeps the previous row's
        // label and check state.
        if (items.get(i) != null) {

            viewHolder.checkBox.setChecked((selectedPosition == i));
            // A click listener, not a checked-change listener, is used, so the setChecked call
            // above does not trigger a selection; it is set again on every call because the view
            // may now show another index.
            viewHolder.checkBox.setOnClickListener(v -> onCheckedChanged(i, v));

            if (items.get(i) instanceof SearchTextItem) {
                SearchTextItem searchTextItem = (SearchTextItem)items.get(i);
                viewHolder.checkBox.setText(searchTextItem.getText());
            } else if (items.get(i) instanceof SearchTitleItem) {
                SearchTitleItem searchTextItem = (SearchTitleItem)items.get(i);
                viewHolder.checkBox.setText(searchTextItem.getText());
            }

            int color = OfferwallUtils.getPointOrDefault(userInfo);

            OfferwallUtils.applyCheckBoxTint(context, viewHolder.checkBox, color);
        }

        return convertView;
    }

    private void onCheckedChanged(int position, View view) {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox)view;
        // By the time the click arrives the checkbox has already toggled itself, so a checked box
        // becomes the selection and an unchecked one clears it to -1.
        if (appCompatCheckBox.isChecked()) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }

        // Redraws every row so the box that was checked before is unchecked by getView.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class SearchViewHolder {
        AppCompatCheckBox checkBox;
    }
}
