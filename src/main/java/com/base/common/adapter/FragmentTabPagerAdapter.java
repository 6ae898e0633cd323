/*
 * Pager adapter over a fixed list of fragments. The page count is the list size, and titles are
 * read by the same index, so titles needs at least as many entries as fragments.
 */
package com.base.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment; titles[i] is the tab title of fragments.get(i).
 */
public class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public FragmentTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behaviour, only the current page's fragment reaches RESUMED; the other pages
        // stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
