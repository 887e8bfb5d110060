/*
 * Supplies one fragment per title. The fragment type comes from two optional maps set after
 * construction: a position-to-key map and a title-to-type map. The titles array sets both the page
 * count and the tab labels.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

public class NoticeViewPageAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private HashMap<Integer, String> hashMap = new HashMap();
    private HashMap<String, Integer> typeHashMap;
    private String projectId;

    public NoticeViewPageAdapter(FragmentManager fragmentManager, String[] titles,String projectId) {
        super(fragmentManager);
        this.titles = titles;
        this.projectId = projectId;
    }

    public void setHashMap(HashMap<Integer, String> hashMap) {
        this.hashMap = hashMap;
    }

    public void setTypeHashMap(HashMap<String, Integer> hashMap) {
        this.typeHashMap = hashMap;
    }

    @Override
    public Fragment getItem(int position) {

        // A position mapped to "all" gets NoticeListTabFragment. Without typeHashMap, any other
        // position gets NoticeListFreagment with source 1 and type 0. Otherwise the page gets
        // source 2 and the type looked up by its title, which must be present because the value is
        // unboxed to int.
        if (hashMap != null && "all".equals(hashMap.get(position))) {
            return NoticeListTabFragment.newInstance(projectId);
        }
        if (typeHashMap == null) {
            return NoticeListFreagment.newInstance(projectId, 1, 0);
        }
        return NoticeListFreagment.newInstance(projectId, 2, typeHashMap.get(titles[position]));
    }

    @Override
    public int getCount() {
        // A null titles array yields zero pages.
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : null;
    }
}
