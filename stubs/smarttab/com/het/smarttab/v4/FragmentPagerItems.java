// Stand-in for SmartTab's FragmentPagerItems (not served): the pages of a pager in order, with the
// context their fragments are made in.
package com.het.smarttab.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context mContext;

    public FragmentPagerItems(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
