/*
 * Blacklist screen built on BaseActivity, with a toolbar whose up arrow goes back. init and
 * onRefresh override hooks of BaseActivity: init sets up the toolbar and calls showContentView,
 * and onRefresh simply runs init again. The inner AdpBlackList adapter and its BlackHolder
 * describe rows with an avatar, a name, a sex icon and an unbind button. The adapter reports zero
 * rows.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityBlackListBinding;

/**
 * 黑名单
 */

public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);


    }

    @Override
    protected void init() {
        initToolbar();
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Refreshing repeats the full init, so the toolbar is set up again and the content view is
        // shown again.
        init();
    }


    private void initToolbar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BlackListActivity.class);
        context.startActivity(starter);
    }

    /**
     * getCount returns 0, so a list backed by this adapter shows no rows and never asks getView
     * for one.
     */
    class AdpBlackList extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its holder is stored as the view's tag; a recycled row
            // keeps its tag, so findViewById runs only once per inflated view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_black_item, parent, false);
                BlackHolder h = new BlackHolder(convertView);
                convertView.setTag(h);
            } else {
                BlackHolder h = (BlackHolder) convertView.getTag();
            }
            return convertView;
        }
    }

    /**
     * Holds the four child views of an adp_black_item row; being static, it keeps no reference to
     * the enclosing activity.
     */
    static class BlackHolder {

        public View rootView;
        public ImageView mIvHead;
        public TextView mTvName;
        public ImageView mIvSex;
        public Button mBtnUnbind;

        public BlackHolder(View rootView) {
            this.rootView = rootView;
            this.mIvHead = (ImageView) rootView.findViewById(R.id.iv_head);
            this.mTvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.mIvSex = (ImageView) rootView.findViewById(R.id.iv_sex);
            this.mBtnUnbind = (Button) rootView.findViewById(R.id.btn_unbind);
        }

    }
}
