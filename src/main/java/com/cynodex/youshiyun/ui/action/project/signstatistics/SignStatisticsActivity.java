/*
 * Hosts SignStatisticsFragment in R.id.content and passes on the intent extras "id" and
 * "projectId". The fragment does all loading and display.
 */
package com.cynodex.youshiyun.ui.action.project.signstatistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;

public class SignStatisticsActivity extends ShiYunBaseActivity {

    /**
     * Holds whichever fragment ends up in R.id.content, either an existing one or a newly created
     * one.
     */
    private Fragment signStatisticsFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_sign_statistics__activity_layout);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // If the fragment manager already holds a fragment in R.id.content, for example one
        // restored after the activity was recreated, it is reused and no second copy is added on
        // top.
        signStatisticsFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (signStatisticsFragment != null) {
            return;
        }
        signStatisticsFragment = SignStatisticsFragment.newInstance(getIntent().getStringExtra("id"),
                getIntent().getStringExtra("projectId"));
        getSupportFragmentManager().beginTransaction().add(R.id.content, signStatisticsFragment).commit();
    }
}
