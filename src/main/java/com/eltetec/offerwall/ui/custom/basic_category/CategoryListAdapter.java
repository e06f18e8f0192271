/*
 * Gives a category offer list its row views, the screen a tapped row opens, and a way to prune
 * offers from the tab. refreshTab edits the shared item list in place and then tells the given
 * adapter to redraw.
 */
package com.eltetec.offerwall.ui.custom.basic_category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.common.adapter.OfferListAdapter;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;

import offer.OfferItem;

import offerwall.DeviceUtils;
import userdata.UserInfo;

import java.util.ArrayList;

import offerlist.OfferItemGroup;

/**
 * Category list whose row layout depends on the device checks and whose detail screen is
 * EltetecCategoryDetailActivity.
 */
public class CategoryListAdapter extends BasicListView {
    private static final String TAG = "a";

    public CategoryListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup group, ArrayList<OfferItem> items) {
        super(fragment, userInfo, group, items);
    }

    /**
     * A dedicated row layout is used when any of three DeviceUtils checks on the stored context
     * passes, otherwise the premium bar layout. attachToRoot is false because the list attaches
     * each row itself.
     */
    @Override
    public View getListItemVew(ViewGroup parent) {
        if (DeviceUtils.isFinnqFinance(context) || DeviceUtils.isDailyFunding(context) || DeviceUtils.isKb(context)) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_finnq, parent, false);
        } else {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_bar_premium, parent, false);
        }
    }

    @Override
    public Intent intentDetailActivity() {
        return new Intent(context, EltetecCategoryDetailActivity.class);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshTab(Context context, OfferListAdapter offerListAdapter, OfferItemGroup itemGroup) {
        // Returns early if there are no items, no non-empty removed-id list, or no adapter to
        // notify.
        if (getOfferItems() == null || getOfferItems().size() <= 0 || itemGroup == null || itemGroup.getRemovedIds() == null || itemGroup.getRemovedIds().size() <= 0 || offerListAdapter == null) {
            return;
        }

        // Drop offers listed in the group from this tab, then drop those ids from the group
        ArrayList<String> currentItemIds = new ArrayList<>();
        try {
            // Walks backwards so removing index i never shifts an item not yet visited. Example:
            // keys [A, B, C] with removed ids [B, D] records and removes B, leaving [A, C].
            for (int i = getOfferItems().size() - 1; i >= 0; i--) {
                if (getOfferItems().size() > i && itemGroup.getRemovedIds().contains(getOfferItems().get(i).getAppKey())) {
                    currentItemIds.add(getOfferItems().get(i).getAppKey());
                    getOfferItems().remove(i);
                }
            }

            // Drops only the ids that were actually removed above. In the example, [B, D] becomes
            // [D], so D stays pending for a later call.
            for (int i = itemGroup.getRemovedIds().size() - 1; i >= 0; i--) {
                if (itemGroup.getRemovedIds().size() > i && currentItemIds.contains(itemGroup.getRemovedIds().get(i)))
                    itemGroup.getRemovedIds().remove(i);
            }
            // Skipped if anything above throws, since the exception is only printed.
            offerListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
