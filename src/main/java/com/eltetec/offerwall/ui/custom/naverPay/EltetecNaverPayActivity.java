/*
 * Screen for the pay offer list that supplies its own header and a tab view whose first-item
 * visibility drives the title. When the tab view reports that a blank is needed, the title becomes
 * a single space. Otherwise, category 6 or a missing offerInfo gives the simple-payment title,
 * category 5 gives the game title, and any other category leaves the title unchanged.
 */
package com.eltetec.offerwall.ui.custom.naverPay;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

public class EltetecNaverPayActivity extends EltetecDefaultActivity {

    @Override
    public View createHeader(LayoutInflater inflater) {
        // Inflated without a parent, so it is not attached here and the caller decides where it
        // goes.
        View headerView = inflater.inflate(R.layout.eltetec_header_naverpay, null, false);
        return headerView;
    }

    @Override
    public EltetecBaseTabView createTabView() {
        return new EltetecNaverPayTabView(this, offerInfo, new NaverPayVisibilityListener() {
            @Override
            public void onFirstItemVisible(boolean emptyTitle) {
                if (emptyTitle) {
                    // A single space is used rather than an empty string to clear the title.
                    setTitle(" ");
                } else {
                    if (offerInfo != null) {
                        // 6: simple payment category, 5: game category
                        if (offerInfo.getCategory() == 6) {
                            setTitle(getString(R.string.eltetec_offerwall_naver_title_simple));
                        } else if (offerInfo.getCategory() == 5) {
                            setTitle(getString(R.string.eltetec_offerwall_naver_title_game));
                        }
                    } else {
                        setTitle(getString(R.string.eltetec_offerwall_naver_title_simple));
                    }
                }
            }
        });
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
