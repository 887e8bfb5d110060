/*
 * Provides only the news layout to BaseFragment and adds no behaviour of its own.
 */
package com.cynodex.youshiyun.ui.fragment;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BaseFragment;

public class NewsFragment extends BaseFragment {
    @Override
    public int setContent() {
        return R.layout.fragment_news;
    }
}
