/*
 * Feeds a list dialog of contact types. Each row inflates a single text view and shows the item's
 * name, and recycled rows are reused through a ViewHolder stored in the view's tag. A null list
 * passed in is replaced by four entries built from string resources.
 */
package com.eltetec.offerwall.ui.contact.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltetec.offerwall.R;

import contact.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactTypeAdapter extends BaseAdapter {

    /**
     * Caches the row's text view so that reused rows skip findViewById.
     */
    public static class ViewHolder {
        AppCompatTextView contentText;
    }

    private final Context context;
    private final List<ContactItem> items;

    public ContactTypeAdapter(Context context, List<ContactItem> items) {
        this.context = context;
        // buildDefaultItems reads context, so context must be assigned first; a non-null list is
        // kept by reference, not copied.
        this.items = items != null ? items : buildDefaultItems();
    }

    private List<ContactItem> buildDefaultItems() {
        List<ContactItem> list = new ArrayList<>();
        list.add(new ContactItem(context.getString(R.string.eltetec_offerwall_contact_type2)));
        list.add(new ContactItem(context.getString(R.string.eltetec_offerwall_contact_type3)));
        list.add(new ContactItem(context.getString(R.string.eltetec_offerwall_contact_type4)));
        list.add(new ContactItem(context.getString(R.string.eltetec_offerwall_contact_type5)));
        return list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are unique only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.eltetec_list_item_contact_dialog, parent, false);
            holder.contentText = view.findViewById(R.id.eltetec_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null entry skips setText, so the row keeps whatever text its view already had.
        if (items.get(position) != null) {
            holder.contentText.setText(items.get(position).getName());
        }

        return view;
    }
}
