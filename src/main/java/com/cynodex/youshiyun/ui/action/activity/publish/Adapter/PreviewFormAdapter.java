/*
 * Pages through views built elsewhere and stored in a map keyed by title. titleList gives each
 * page's lookup key, while showTitleList is a separate copy whose entries setPageTitle can rename
 * for display without changing those keys.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表单预览界面的适配器
 */

public class PreviewFormAdapter extends PagerAdapter {

    private Context context;
    private List<String> titleList = new ArrayList<>();
    private Map<String, View> allViewMap;
    private List<String> showTitleList = new ArrayList<>();

    public PreviewFormAdapter(Context context, List<String> formDesViewTitle, Map<String, View> allViewMap) {
        this.context = context;
        this.titleList = formDesViewTitle;
        this.allViewMap = allViewMap;
        showTitleList.addAll(formDesViewTitle);
    }

    public void setPageTitle(int position, String showTitle) {
        // Out-of-range positions are ignored; a valid one renames only the shown title and
        // redraws.
        if (position < 0 || position >= showTitleList.size()) {
            return;
        }
        showTitleList.set(position, showTitle);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return showTitleList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView(allViewMap.get(titleList.get(position)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return showTitleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and re-create every page on
        // notifyDataSetChanged, so renamed titles show at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The same View object is reused whenever a page is re-created, and a View can have only
        // one parent, so it is detached from the container before being added again.
        if (allViewMap.containsKey(titleList.get(position))) {
            View view = allViewMap.get(titleList.get(position));
            container.removeView(view);
        }

        final View view = allViewMap.get(titleList.get(position));
        // A title with no stored view adds nothing and returns null as the page object.
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

}
