// Stand-in for SmartTab's FragmentPagerItem (not served): one page of a pager -- its title, the
// fragment class and the arguments the fragment is made with.
package com.het.smarttab.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentPagerItem {

    private final CharSequence mTitle;
    private final String mClassName;
    private final Bundle mArgs;

    protected FragmentPagerItem(CharSequence title, String className, Bundle args) {
        mTitle = title;
        mClassName = className;
        mArgs = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, clazz.getName(), args);
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /** A new fragment of the class, with its own copy of the arguments. */
    public Fragment instantiate(Context context) {
        return Fragment.instantiate(context, mClassName, mArgs == null ? new Bundle() : new Bundle(mArgs));
    }
}
