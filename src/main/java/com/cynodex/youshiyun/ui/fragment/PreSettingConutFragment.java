/*
 * A plain support Fragment that inflates the pre-setting count layout through data binding and
 * returns only its root view.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

public class PreSettingConutFragment extends Fragment {

    private static PreSettingConutFragment instance;


    /**
     * Double-checked locking creates one shared instance lazily, and every later call returns that
     * same object.
     */
    public static PreSettingConutFragment getInstance() {
        if (instance == null) {
            synchronized (PreSettingConutFragment.class) {
                if (instance == null) {

                    instance = new PreSettingConutFragment();
                }
            }
        }
        return instance;

    }


    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_setting_count, container, false).getRoot();

        return view;
    }
}
