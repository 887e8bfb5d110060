/*
 * Shows a project's results in five tabs: all, resources, posts, briefings and course notes. Each
 * tab is an AchievementsListFragment for the same projectId with a type from 0 to 4. Once the view
 * exists, getToatal asks NetUtil.resultTotal for per-category totals. On a 200 reply, each count
 * is appended to its tab title. The tabs are then built in initView. On a network error, an empty
 * or failing reply, or a parse failure, the tabs are still built, with whatever titles stand. No
 * tabs appear until that request calls back.
 */
package com.cynodex.youshiyun.ui.action.project.achievements;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.MyTabLayout;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AchievementsFragment extends Fragment {
    @BindView(R.id.tb)
    MyTabLayout tb;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    Unbinder unbinder;

    //资源
    private String resources = "资源";
    //帖子
    private String post = "帖子";
    //简报
    private String briefing = "简报";
    //课程笔记
    private String notes = "课程笔记";
    //全部
    private String all = "全部";

    /**
     * Read from the arguments in onCreate, then passed both to the totals request and to every
     * child list fragment.
     */
    private String projectId;

    /**
     * Kept parallel to mPagerTitles: title i labels fragment i. Both lists are created in
     * onCreate, so initView's null check passes whenever onCreate has run.
     */
    private List<Fragment> fragmentList;
    private List<String> mPagerTitles;

    /**
     * Stores projectId under "projectId". onCreate reads that key from getArguments() with no null
     * check, so instances need to be created through this method.
     */
    public static Fragment newInstance(String projectId) {

        Fragment myFragment = new AchievementsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        myFragment.setArguments(bundle);

        return myFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        projectId = getArguments().getString("projectId");
        fragmentList = new ArrayList<>();
        mPagerTitles = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_notic_tab_layout, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only starts the totals request; the tab pager is filled later from its callback.
        getToatal();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both lists are cleared first so a second call rebuilds the five tabs instead of appending
     * five more. The order of the adds fixes the tab order, and each type argument must match its
     * title (0 all, 1 resources, 2 posts, 3 briefings, 4 notes).
     */
    private void initView() {
        if (fragmentList != null) {
            mPagerTitles.clear();
            fragmentList.clear();

            mPagerTitles.add(all);
            fragmentList.add(AchievementsListFragment.newInstance(projectId, 0));

            mPagerTitles.add(resources);
            fragmentList.add(AchievementsListFragment.newInstance(projectId, 1));

            mPagerTitles.add(post);
            fragmentList.add(AchievementsListFragment.newInstance(projectId, 2));

            mPagerTitles.add(briefing);
            fragmentList.add(AchievementsListFragment.newInstance(projectId, 3));

            mPagerTitles.add(notes);
            fragmentList.add(AchievementsListFragment.newInstance(projectId, 4));

            MFragmentPagerAdapter mFragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager(),
                    fragmentList, mPagerTitles);
            viewpage.setAdapter(mFragmentPagerAdapter);
            // With the limit equal to the page count, all five child fragments stay alive, so each
            // list loads once rather than again when swiped back into range.
            viewpage.setOffscreenPageLimit(fragmentList.size());
            tb.setupWithViewPager(viewpage);

        }
    }

    private void getToatal() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // The reply can arrive after the fragment has left its activity; in that case
                // nothing is built.
                if (isDetached() || !isAdded()) {
                    return;
                }
                // A network failure still shows the tabs, just with titles that carry no counts.
                initView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (response != null && !TextUtils.isEmpty(response.body())) {
                    // Only a 200 code rewrites the titles. Any other code falls through to
                    // initView with the titles as they stand.
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        // Counts are parsed one after another, so a failure part-way keeps the
                        // earlier ones. For example, if "noteCount" fails to parse, "all" and
                        // "post" already carry their counts while the notes, briefing and
                        // resources titles stay bare.
                        try {
                            int allCount = Integer.parseInt(JsonUtils.getResult(JsonUtils
                                    .getData(response.body()), "allCount"));
                            // Builds the title from its bare text. With allCount 12, the title
                            // becomes "全部(12)".
                            all = "全部" + "(" + allCount + ")";
                            int bbsCount = Integer.parseInt(JsonUtils.getResult(JsonUtils
                                    .getData(response.body()), "bbsCount"));
                            post = "帖子" + "(" + bbsCount + ")";
                            int noteCount = Integer.parseInt(JsonUtils.getResult(JsonUtils
                                    .getData(response.body()), "noteCount"));
                            notes = "课程笔记" + "(" + noteCount + ")";
                            int reportCount = Integer.parseInt(JsonUtils.getResult(JsonUtils
                                    .getData(response.body()), "reportCount"));
                            briefing = "简报" + "(" + reportCount + ")";
                            int resourceCount = Integer.parseInt(JsonUtils.getResult(JsonUtils
                                    .getData(response.body()), "resourceCount"));
                            resources = "资源" + "(" + resourceCount + ")";

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after the try whether or not every count parsed.
                    initView();
                } else {
                    initView();
                }
            }
        };
        // Requests the totals for this project; the callback above decides when the tabs appear.
        NetUtil.getInstance().resultTotal(projectId, stringCallback);
    }

}
