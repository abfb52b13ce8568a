/*
 * Serves a caller-supplied list of fragments as ViewPager pages, with the title at the same index
 * as each tab label. Both lists are read by position, so they must be the same length and in the
 * same order.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the inventory ViewPager with their tab titles.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> fragmentList;
    private final ArrayList<String> pageTitle;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> pageTitle) {
        // With this behavior only the visible page is resumed, and neighbouring pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.pageTitle = pageTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitle.get(position);
    }
}
