/*
 * List adapter that keeps BasicListView's row views and data handling. It only changes where a
 * tapped row goes: this package's detail activity.
 */
package com.eltetec.offerwall.ui.custom.hana;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.ui.custom.basic.BasicListView;

import offer.OfferItem;

import userdata.UserInfo;

import java.util.ArrayList;

import offerlist.OfferItemGroup;

public class HanaListAdapter extends BasicListView {

    public HanaListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup group, ArrayList<OfferItem> items) {
        super(fragment, userInfo, group, items);
    }

    @Override
    public Intent intentDetailActivity() {
        return new Intent(context, EltetecHanaDetailActivity.class);
    }
}
