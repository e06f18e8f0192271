/*
 * Gives BasicListView the IBK list's views: a sort header, the list container and the per-offer
 * row layout, plus the intent used when an offer is opened. The constructor only forwards its
 * arguments to the base class.
 */
package com.eltetec.offerwall.ui.custom.ibk;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;

import offer.OfferItem;

import java.util.ArrayList;

import userdata.UserInfo;

import offerlist.OfferItemGroup;

public class IbkListAdapter extends BasicListView {

    public IbkListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup offerItemGroup, ArrayList<OfferItem> offerItems) {
        super(fragment, userInfo, offerItemGroup, offerItems);
    }

    @Override
    public View getListHeader(ViewGroup parent) {
        // Inflating against parent gives the header the parent's layout params, and attachToRoot
        // false leaves adding it to the list; rows below use the same pattern.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_sort_ibk, parent, false);
    }

    @Override
    public View getListVew(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eltetec_list_view_ibk, null, false);
    }

    @Override
    public View getListItemVew(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_ibk, parent, false);
    }

    @Override
    public Intent intentDetailActivity() {
        // Tapping an offer opens EltetecIBKDetailActivity instead of the default detail screen.
        return new Intent(context, EltetecIBKDetailActivity.class);
    }
}
