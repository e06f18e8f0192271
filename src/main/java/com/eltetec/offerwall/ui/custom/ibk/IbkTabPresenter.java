/*
 * Splits the IBK offer list into two or three tabs by campaign main category and CPS flag, and
 * picks the opening tab from the user's category. getTabList and getFirstTabPosition read the same
 * isThirdTabHidden flag, so with the third tab hidden the start position stays within the two
 * remaining tabs. getItems is called with a tab position to build that tab's list.
 */
package com.eltetec.offerwall.ui.custom.ibk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import offer.OfferItem;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import userdata.UserInfo;

public class IbkTabPresenter extends BasicTabView {

    public IbkTabPresenter(FragmentActivity fragment, UserInfo offewallUserInfo) {
        super(fragment, offewallUserInfo);
    }

    @Override
    public int getFirstTabPosition() {
        // Categories 1, 2 and any unknown value open tab 0, category 3 opens tab 1, and category 4
        // opens tab 2.
        int category = getUserInfo().getCategory();
        if (category == 1 || category == 2) {
            return 0;
        } else if (category == 3) {
            return 1;
        } else if (category == 4) {
            // the third tab may be hidden, then fall back to the first one
            return (getUserInfo().getViewInfo().isThirdTabHidden()) ? (0) : (2);
        } else {
            return 0;
        }
    }

    @Override
    public ArrayList<OfferItem> getItems(ArrayList<OfferItem> offerItems, int position) {
        ArrayList<OfferItem> items = new ArrayList<>();
        // Null or empty input yields a new empty list rather than null, so callers can always
        // iterate the result.
        if (offerItems == null || offerItems.size() <= 0) {
            return items;
        }

        // Tab 0 keeps offers that are neither category 3 nor 4 nor CPS; tab 1 takes category 3;
        // tab 2 takes category 4 or any CPS offer. A CPS offer in category 3 therefore shows in
        // both tab 1 and tab 2, and a position above 2 yields an empty list. Example: a non-CPS
        // category 1 offer lands in tab 0 only.
        if (position == 0) {
            for (int i = 0; i < offerItems.size(); i++) {
                if (offerItems.get(i).getCampaign().getMainCategory() != 3
                        && offerItems.get(i).getCampaign().getMainCategory() != 4
                        && offerItems.get(i).getCampaign().isCps() == false) {
                    items.add(offerItems.get(i));
                }
            }
        } else if (position == 1) {
            for (int i = 0; i < offerItems.size(); i++) {
                if (offerItems.get(i).getCampaign().getMainCategory() == 3) {
                    items.add(offerItems.get(i));
                }
            }
        } else if (position == 2) {
            for (int i = 0; i < offerItems.size(); i++) {
                if (offerItems.get(i).getCampaign().getMainCategory() == 4
                        || offerItems.get(i).getCampaign().isCps()) {
                    items.add(offerItems.get(i));
                }
            }
        }
        return items;
    }

    @Override
    public boolean isDefaultUITab() {
        return false;
    }

    @Override
    public List<Integer> getTabList() {
        List<Integer> list = new ArrayList<>();
        list.add(R.string.eltetec_offerwall_ibk_tab1);
        list.add(R.string.eltetec_offerwall_ibk_tab2);
        if (!getUserInfo().getViewInfo().isThirdTabHidden()) {
            list.add(R.string.eltetec_offerwall_ibk_tab3);
        }
        return list;
    }

    @Override
    public View getTabView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eltetec_tab_view_ibk, null, false);
    }

    @Override
    public View getListFooter(LayoutInflater inflater) {
        return inflater.inflate(R.layout.eltetec_footer_ibk, null, false);
    }

    @Override
    public int getUnselectedTabTextColor() {
        return ContextCompat.getColor(context, R.color.eltetec_offerwall_tab_ibk_unselect);
    }
}
