/*
 * Shows two tabs in a ViewPager, a management page and an all-statistics page, each supplied by
 * its own getInstance. The fragment is itself a lazily created static instance that onDestroy
 * releases. Selecting page 0 shows the hosting PrepActivity's confirm control and any other page
 * hides it. getPositin tells the host which page is current.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.FragmentPreSettingBinding;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.ui.fragment.PreSettingConutFragment;

import java.util.ArrayList;
import java.util.List;

public class PreSettingFragment extends Fragment {
    private FragmentPreSettingBinding bindingView;

    /**
     * Created on first getInstance and cleared in onDestroy.
     */
    private static PreSettingFragment instance;

    /**
     * The one shown by PrepActivity, which asks it for its tab through this same call; a new one
     * once that is destroyed.
     */
    public static PreSettingFragment getInstance() {
        if (instance == null) {
            instance = new PreSettingFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager adds the returned root.
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_setting, null, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up here because the page listener calls into the hosting activity, which exists by
        // this point.
        initView();
    }

    private void initView() {
        // Titles pair with the fragments by index: 0 is management and 1 is statistics.
        List<String> tiltes = new ArrayList<>();
        tiltes.add("管理配置");
        tiltes.add("全部统计");
        List<Fragment> fragemts = new ArrayList<>();
        fragemts.add(PreSettingPFragment.getInstance());
        fragemts.add(PreSettingConutFragment.getInstance());
        // Uses the hosting activity's fragment manager rather than a child manager.
        bindingView.vpPagermodeMainFg
                .setAdapter(new MFragmentPagerAdapter(getFragmentManager(), fragemts,
                        tiltes));
        bindingView.tabPagermodeMainFg.setTabMode(TabLayout.MODE_FIXED);
        bindingView.tabPagermodeMainFg.setupWithViewPager(bindingView.vpPagermodeMainFg);
        bindingView.vpPagermodeMainFg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast means this fragment can only be hosted by PrepActivity.
                if (position == 0) {
                    ((PrepActivity) getActivity()).setSure(View.VISIBLE);
                } else {
                    ((PrepActivity) getActivity()).setSure(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the management page.
        bindingView.vpPagermodeMainFg.setCurrentItem(0);
    }

    /**
     * Returns 0 or 1; valid only between onCreateView and onDestroy, while the binding exists.
     */
    public int getPositin() {
        return bindingView.vpPagermodeMainFg.getCurrentItem();
    }

    @Override
    public void onDestroy() {
        if (bindingView != null) {
            bindingView = null;
        }
        // Cleared only when this is still the stored instance, so a newer instance is not
        // discarded.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
