/*
 * Shows a full-screen pager over a file list that is passed in through the shared
 * AppApplication.tempList field rather than through the launch Intent. Callers chain
 * with(context), then optionally setFragments(list), then start(). with stores the context in a
 * static field, setFragments writes tempList, and start launches the activity and clears the
 * context. The launched activity reads tempList in initView, and the close button clears it before
 * finishing.
 */
package com.cynodex.youshiyun.ui.action.util;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityPagerBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import java.util.ArrayList;
import java.util.List;

public class PagerActivity extends AppCompatActivity {

    /**
     * Backing list for mAdapter; the adapter receives this same list object.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Built when the object is constructed, so it exists before onCreate and before the pager is
     * bound to it.
     */
    private MainActivity.VpAdapter mAdapter = new MainActivity.VpAdapter(getSupportFragmentManager(), mFragments);
    private ActivityPagerBinding bindingView;
    /**
     * Holds the caller's context only between with() and start(); start sets it back to null.
     */
    private static Context mContext;
    private static PagerActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pager);
        setContentView(bindingView.getRoot());
        initView();
    }

    /**
     * Returns instance when it is set, otherwise a new PagerActivity object. That object is used
     * only for the builder calls and is not the activity the system creates from the Intent.
     */
    private static PagerActivity getInstance() {
        return instance != null ? instance : new PagerActivity();
    }

    private void initView() {
        bindingView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared list so later screens do not see this pager's files.
                AppApplication.tempList.clear();
                Log.e(getClass() + "", "onClick: ");
                finish();
            }
        });
        // The adapter must be attached before items are added, so the pager is told about the new
        // items.
        bindingView.vpPager.setAdapter(mAdapter);
        // Loads whatever list setFragments stored before the launch, or whatever
        // AppApplication.tempList already held if it was never called.
        mAdapter.addAll((List) AppApplication.tempList);
        Log.e(getClass() + "", "init: " + mAdapter.getCount());
    }

    /**
     * 是否显示关闭按钮
     *
     * @param isShow
     */
    public void setIvClose(boolean isShow) {
        // bindingView is set only in onCreate, so this method works only on an activity that has
        // already been created.
        if (isShow) {
            bindingView.ivClose.setVisibility(View.VISIBLE);
        } else {
            bindingView.ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * @param pFragments 需要展示的文件列表，为 null 时保持原列表
     */
    public PagerActivity setFragments(List<NFile> pFragments) {
        if (pFragments != null) AppApplication.tempList = pFragments;
        return this;
    }

    public static PagerActivity with(Context pContext) {
        mContext = pContext;
        return getInstance();
    }

    /**
     * Requires with() to have been called first, because mContext is null both before with() and
     * after any earlier start().
     */
    public void start() {
        Intent lIntent = new Intent(mContext, PagerActivity.class);
        mContext.startActivity(lIntent);
        mContext = null;
    }


}
