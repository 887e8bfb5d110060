/*
 * Feeds a ViewPager with prebuilt page views held in one map and page titles held in a second map.
 * The page count comes from the title map. Each position is turned into a key by indexing the
 * key-set iteration order of the map in question, so the two maps need the same size and ordering
 * for titles to line up with pages. setTitleList triggers a refresh that rebuilds every page,
 * because getItemPosition always reports POSITION_NONE.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class MemberManagementPageAdapter extends PagerAdapter {
    private Map<Integer,String> titleMap = new HashMap<>();
    private Context context;
    private Map<Integer,View> allViewMap;
    public MemberManagementPageAdapter(Context context, Map<Integer,String> titleList, Map<Integer,View> allViewMap){

        this.context = context;
        this.titleMap =titleList;
        this.allViewMap =allViewMap;
    }

    public void setTitleList(Map<Integer,String> titleList){
        this.titleMap =titleList;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }
    @Override
    public int getCount() {
        // The number of pages equals the number of titles, not the number of views.
        return titleMap.keySet().size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception thrown here is only logged.
        try {
            // Pages are views kept in allViewMap, so here they are only detached from the
            // container and stay available for reuse.
            container.removeView((View) object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        try {
            Log.d("getPageTitle","getPageTitle === "+ titleMap.get(titleMap.keySet().toArray()[position])  );
            // The position indexes the key set's iteration order rather than serving as a key. An
            // out-of-range position is caught and yields the empty title.
            title = titleMap.get(titleMap.keySet().toArray()[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }
    @Override
    public int getItemPosition(Object object) {
        /**
         * 返回 POSITION_NONE，调用 notifyDataSetChanged() 时会重新生成 item
         */
        return POSITION_NONE;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if(allViewMap.containsKey(allViewMap.keySet().toArray()[position])){
            View oldview = allViewMap.get(allViewMap.keySet().toArray()[position]);
            // A View can have only one parent, so the cached page is detached before being added
            // again; otherwise addView would throw when the same view is reattached.
            container.removeView(oldview);
        }
        View view = allViewMap.get(allViewMap.keySet().toArray()[position]);
        // A null map entry adds nothing, and null is returned as the page object.
        if (view!= null){
            container.addView(view);
        }
        return view;
    }
}
