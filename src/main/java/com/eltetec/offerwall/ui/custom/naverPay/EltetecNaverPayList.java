/*
 * List view for pay offers that plugs pay-specific pieces into BasicListView: the row layout, the
 * list header layout and the detail screen that an item opens. The constructor passes everything
 * to the base class unchanged, and each override only inflates a layout or builds an intent.
 */
package com.eltetec.offerwall.ui.custom.naverPay;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;
import com.eltetec.offerwall.ui.custom.basic_category.CategoryListAdapter;

import offer.OfferItem;

import java.util.ArrayList;

import userdata.UserInfo;

import offerlist.OfferItemGroup;

public class EltetecNaverPayList extends BasicListView {
    private static final String TAG = CategoryListAdapter.class.getSimpleName();

    public EltetecNaverPayList(Fragment fragment, UserInfo userInfo,
                               OfferItemGroup group,
                               ArrayList<OfferItem> items) {
        super(fragment, userInfo, group, items);
    }

    @Override
    public View getListItemVew(ViewGroup viewGroup) {
        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // attaches the row itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eltetec_list_item_naverpay, viewGroup, false);
    }

    @Override
    public Intent intentDetailActivity() {
        // Builds an intent for EltetecNaverPayDetailActivity only; any extras are up to the
        // caller.
        return new Intent(context, EltetecNaverPayDetailActivity.class);
    }

    @Override
    public View getListHeader(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_view_naverpay, parent, false);
    }
}
