/*
 * Supplies a ViewPager2 with fragments from a list that is built beforehand. Each page position
 * returns the fragment stored at that index, and the page count is the size of the list.
 */
package com.eltetec.offerwall.ui.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class FragmentItemAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public FragmentItemAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragments = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than a new one. A position outside the list
        // throws from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
