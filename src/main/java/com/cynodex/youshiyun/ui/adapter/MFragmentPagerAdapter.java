package com.cynodex.youshiyun.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments, with one tab title per page. Both lists are kept by reference,
 * so a caller that changes its title list and calls notifyDataSetChanged sees the new titles.
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String>   mTitles;

    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> pFragments, List<String> pTitles) {
        super(fm);
        mFragments = pFragments;
        mTitles = pTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles == null || position >= mTitles.size()) return "";
        return mTitles.get(position);
    }
}
