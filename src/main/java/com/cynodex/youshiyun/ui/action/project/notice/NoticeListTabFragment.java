/*
 * Shows a tab strip over a pager of notice pages for one project. The project id goes into the
 * arguments in newInstance and comes back out in onCreate. onViewCreated then maps each title to
 * its category and gives the titles, map and id to NoticeViewPageAdapter before linking the tabs
 * to the pager.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.Constant;
import com.cynodex.youshiyun.R;

import java.util.HashMap;

/**
 * The "全部公告" tab: every notice of the project (source 2), in one sub-tab a category. Each
 * sub-tab is a NoticeListFreagment; NoticeViewPageAdapter picks its category from the title.
 */
public class NoticeListTabFragment extends Fragment {

    /**
     * TITLES and CATEGORIES are parallel: entry i of one belongs to entry i of the other, so both
     * must keep the same length and order. If CATEGORIES is shorter than TITLES, onViewCreated
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"全部", "项目", "区域", "学科", "班级"};
    private static final int[] CATEGORIES = {Constant.ALL_NOTICE, Constant.PROJECT_NOTICE,
            Constant.AREA_NOTICE, Constant.SUBJECT_NOTICE, Constant.CLASS_NOTICE};

    private String projectId;

    public static Fragment newInstance(String projectId) {
        NoticeListTabFragment lFragment = new NoticeListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        lFragment.setArguments(bundle);
        return lFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key that newInstance writes; with no arguments, or if one side's key is
        // renamed, projectId stays null.
        projectId = getArguments() == null ? null : getArguments().getString("projectId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.project_notice_tab_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, Integer> lTypes = new HashMap<>();
        // Titles are map keys, so a repeated title would keep only the last category paired with
        // it.
        for (int i = 0; i < TITLES.length; i++) {
            lTypes.put(TITLES[i], CATEGORIES[i]);
        }
        // The child manager, since these pages live inside a page of the activity's pager.
        NoticeViewPageAdapter lAdapter = new NoticeViewPageAdapter(getChildFragmentManager(), TITLES, projectId);
        lAdapter.setTypeHashMap(lTypes);
        ViewPager lViewPager = view.findViewById(R.id.viewpager);
        lViewPager.setAdapter(lAdapter);
        TabLayout lTabLayout = view.findViewById(R.id.anchor_tagContainer);
        // Builds the tabs from the adapter's page titles and keeps the selected tab and the shown
        // page in step.
        lTabLayout.setupWithViewPager(lViewPager);
    }
}
