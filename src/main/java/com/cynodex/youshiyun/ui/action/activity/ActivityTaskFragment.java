package com.cynodex.youshiyun.ui.action.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;

public class ActivityTaskFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches the inflated layout to container whenever container is
        // not null.
        DataBindingUtil.bind(inflater.inflate(R.layout.fragment_ac_task, container));

        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
