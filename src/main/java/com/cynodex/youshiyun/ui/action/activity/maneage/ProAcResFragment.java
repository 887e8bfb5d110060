/*
 * Builds a nested pager of three pages, 资源, 发帖 and 交流. Each page is a child fragment created from
 * its class, with its tab title passed as the "name" argument. initView pairs two parallel lists
 * by index, wraps them in a state-saving pager adapter on the child fragment manager, and binds
 * the tab strip to the pager. loadData does nothing, so the content comes from the child pages.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage;

import android.os.Bundle;

import com.het.smarttab.v4.FragmentPagerItem;
import com.het.smarttab.v4.FragmentPagerItems;
import com.het.smarttab.v4.FragmentStatePagerItemAdapter;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentProAcResLayoutBinding;
import com.cynodex.youshiyun.ui.action.activity.maneage.resFragment.ProAcComFragment;
import com.cynodex.youshiyun.ui.action.activity.maneage.resFragment.ProAcSourceFragment;
import com.cynodex.youshiyun.ui.action.activity.maneage.resFragment.ProAcTopFragment;

import java.util.ArrayList;
import java.util.List;

public class ProAcResFragment extends BasePagerFragment<FragmentProAcResLayoutBinding> {

    /**
     * Parallel lists: name i and class i form one page, and the loop indexes the classes by the
     * names' size, so both lists must stay the same length.
     */
    private List<String> mTabNames = new ArrayList<>();
    private List<Class> mFragments = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_pro_ac_res_layout;
    }

    @Override
    public void initView() {

        mTabNames.add("资源");
        mTabNames.add("发帖");
        mTabNames.add("交流");

        mFragments.add(ProAcSourceFragment.class);
        mFragments.add(ProAcTopFragment.class);
        mFragments.add(ProAcComFragment.class);

        FragmentPagerItems pags = new FragmentPagerItems(getActivity());
        for (int i = 0; i < mTabNames.size(); i++) {
            Bundle args = new Bundle();
            args.putString("name", mTabNames.get(i));
            pags.add(FragmentPagerItem.of(mTabNames.get(i), mFragments.get(i), args));
        }
        bindingView.vp.removeAllViews();
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        bindingView.vp.setAdapter(new FragmentStatePagerItemAdapter(getChildFragmentManager(), pags));
        // The strip is bound after the adapter is set, so the adapter already holds the three
        // titles when the strip is attached.
        bindingView.stab.setViewPager(bindingView.vp);

        showContentView();
    }

    @Override
    public void loadData() {

    }

    public static ProAcResFragment newInstance() {

        Bundle args = new Bundle();

        ProAcResFragment fragment = new ProAcResFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
