/*
 * Tab view that uses the base custom tab view instead of the default UI, while keeping
 * BasicTabView's tab list and item filtering.
 */
package com.eltetec.offerwall.ui.custom.hana;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import userdata.UserInfo;

public class HanaTabView extends BasicTabView {
    public HanaTabView(FragmentActivity activity, UserInfo userInfo) {
        super(activity, userInfo);
    }

    @Override
    public View getTabView(Context context) {
        return getInflateBaseCustomtTabView(context);
    }

    @Override
    public boolean isDefaultUITab() {
        return false;
    }


}
