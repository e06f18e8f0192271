/*
 * List adapter that uses its own row layout in mode three and sends row taps to this package's
 * detail activity. Everything else comes from BasicListView.
 */
package com.eltetec.offerwall.ui.custom.fanplus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;

import offer.OfferItem;

import offerwall.OfferwallUtils;
import userdata.UserInfo;

import java.util.ArrayList;

import offerlist.OfferItemGroup;

public class FanPlusListAdapter extends BasicListView {

    public FanPlusListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup group, ArrayList<OfferItem> items) {
        super(fragment, userInfo, group, items);
    }

    @Override
    public View getListItemVew(ViewGroup parent) {
        // Outside mode three, the base picks a default row by the offerwall type in the user's
        // view info.
        if (OfferwallUtils.isModeThree(offerwallUserInfo)) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_fanplus, parent, false);
        } else {
            return getDefaultListItemView(parent, offerwallUserInfo.getViewInfo().getOfferwallType());
        }
    }

    @Override
    public Intent intentDetailActivity() {
        // Tapping a row opens EltetecFanPlusDetailActivity.
        return new Intent(context, EltetecFanPlusDetailActivity.class);
    }
}
