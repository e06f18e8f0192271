/*
 * Tab view that keeps BasicTabView's tab list and item filtering. It draws its tabs with the base
 * custom tab view and reports that it is not the default UI tab.
 */
package com.eltetec.offerwall.ui.custom.fanplus;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import userdata.UserInfo;

public class FanPlusTabView extends BasicTabView {
    public FanPlusTabView(FragmentActivity activity, UserInfo userInfo) {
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
