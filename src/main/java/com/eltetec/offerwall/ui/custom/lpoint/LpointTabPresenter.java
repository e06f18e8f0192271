/*
 * Lpoint tab presenter: like the Lezhin one, it opts out of the default tab UI and builds its tab
 * views with the inherited getInflateBaseCustomtTabView helper.
 */
package com.eltetec.offerwall.ui.custom.lpoint;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import userdata.UserInfo;

public class LpointTabPresenter extends BasicTabView {

    public LpointTabPresenter(FragmentActivity fragment, UserInfo offewallUserInfo) {
        super(fragment, offewallUserInfo);
    }

    @Override
    public boolean isDefaultUITab() {
        return false;
    }

    @Override
    public View getTabView(Context context) {
        return getInflateBaseCustomtTabView(context);
    }
}
