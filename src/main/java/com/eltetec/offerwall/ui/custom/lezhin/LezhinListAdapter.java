/*
 * Lezhin list adapter that replaces only the list header layout and the detail screen opened for
 * an offer; every other BasicListView behavior is inherited.
 */
package com.eltetec.offerwall.ui.custom.lezhin;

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

public class LezhinListAdapter extends BasicListView {

    public LezhinListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup offerItemGroup, ArrayList<OfferItem> offerItems) {
        super(fragment, userInfo, offerItemGroup, offerItems);
    }

    @Override
    public View getListHeader(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_view_lezhin, parent, false);
    }

    @Override
    public Intent intentDetailActivity() {
        // Only the target class is set here; no extras are added to the intent.
        return new Intent(context, EltetecLezhinDetailActivity.class);
    }
}
