/*
 * Gives fragments a view inflated from the layout id that the subclass returns from setContent,
 * with no other setup.
 */
package com.cynodex.youshiyun.base.Fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 最简单的Fragment基类：只加载setContent给出的布局
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(setContent(), container, false);
    }

    /**
     * 布局id
     */
    @LayoutRes
    public abstract int setContent();
}
