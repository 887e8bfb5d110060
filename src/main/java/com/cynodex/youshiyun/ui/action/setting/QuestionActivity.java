/*
 * Screen for a list of questions, each row showing a name and a text taken from NQuestion.
 * onCreate binds the layout, then initView sets up the toolbar, creates the AdpQusetion adapter
 * and calls initData, which leaves the list as it is. The adapter reads rows from its mQuestions
 * list and reuses row views through QusetionHolder.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityQuestionBinding;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends AppCompatActivity {
    private ActivityQuestionBinding bindingView;
    /**
     * Created in initView; its list starts empty, so it reports zero rows.
     */
    private AdpQusetion mAdpQusetion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_question);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {
        initToolbar();
        mAdpQusetion = new AdpQusetion();
        initData();
    }

    private void initData() {

    }

    private void initToolbar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayShowTitleEnabled(false);
            lSupportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionActivity.this.onBackPressed();
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionActivity.class);
        context.startActivity(starter);
    }

    class AdpQusetion extends BaseAdapter {
        /**
         * Backing list; count, items and row views all index into it, so a position must stay
         * below its size.
         */
        List<NQuestion> mQuestions = new ArrayList<>();

        @Override
        public int getCount() {
            return mQuestions.size();
        }

        @Override
        public Object getItem(int position) {
            return mQuestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so an id names the same question only while the
            // list order stays the same.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NQuestion q = mQuestions.get(position);
            QusetionHolder h;
            // A new row view is inflated only when no recycled one is passed in; the holder is
            // kept in the view's tag so a recycled view skips the findViewById lookups.
            if (convertView == null) {
                // attachToRoot is false because the list adds the row itself; parent is passed so
                // the row's layout params apply.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_qusetion_item, parent, false);
                h = new QusetionHolder(convertView);
                convertView.setTag(h);
            } else h = (QusetionHolder) convertView.getTag();
            // Both texts are set on every call, since a recycled view still shows the previous
            // row's values.
            h.mTvQustionName.setText(q.getQn());
            h.mTvQustionDo.setText(q.getQd());
            return convertView;
        }

    }

    /**
     * Static, so it holds no reference to the activity; it caches the two text views of one
     * adp_qusetion_item row.
     */
    static class QusetionHolder {
        public View rootView;
        public TextView mTvQustionName;
        public TextView mTvQustionDo;

        public QusetionHolder(View rootView) {
            this.rootView = rootView;
            this.mTvQustionName = (TextView) rootView.findViewById(R.id.tv_qustion_name);
            this.mTvQustionDo = (TextView) rootView.findViewById(R.id.tv_qustion_do);
        }

    }
}
