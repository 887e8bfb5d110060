/*
 * Supplies the task page's view: the layout is inflated and a data binding is attached to it
 * before the view is returned.
 */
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
        // Inflated unattached; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_ac_task, container, false);
        // The returned binding is discarded, and no variables are set on it.
        DataBindingUtil.bind(view);

        return view;
    }


}
