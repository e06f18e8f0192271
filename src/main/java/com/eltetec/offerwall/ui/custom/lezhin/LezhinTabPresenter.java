/*
 * Lezhin tab presenter: marks its tabs as not using the default UI and builds each tab view with
 * the inherited getInflateBaseCustomtTabView helper instead of its own layout.
 */
package com.eltetec.offerwall.ui.custom.lezhin;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import userdata.UserInfo;

public class LezhinTabPresenter extends BasicTabView {

    public LezhinTabPresenter(FragmentActivity fragment, UserInfo offewallUserInfo) {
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
