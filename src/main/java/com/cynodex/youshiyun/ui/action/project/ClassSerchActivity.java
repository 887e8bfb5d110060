/*
 * Class search screen: a text field, a button whose label and action switch between cancel and
 * search depending on whether the field is empty, and a two-column grid of ClassManagerAdapter
 * cells with a no-data message. serch builds a response callback that validates the result and
 * hands the list to dealData, which either fills the grid or shows the empty message. Clearing the
 * field with the delete icon goes through the same text watcher, so the button returns to cancel.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassBena;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * 班级查找
 */
public class ClassSerchActivity extends ShiYunBaseActivity {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_class_serch_layout);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        ClassManagerAdapter classManagerAdapter = new ClassManagerAdapter(this, R.layout.project_class_list_item_layout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(classManagerAdapter);
        // Keeps the button label in step with the field: empty text shows 取消 plus a prompt, any
        // text shows 搜索; the no-data view is not hidden here, only when results arrive in
        // dealData.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etInput.getText())) {
                    tvSerch.setText("取消");
                    tvNoData.setText("请输入搜索条件");
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvSerch.setText("搜索");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_serch, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With an empty field the button reads 取消, so tapping it closes the screen instead of
            // searching, matching the label the watcher set.
            case R.id.tv_serch:
                if (TextUtils.isEmpty(etInput.getText())) {
                    finish();
                } else {
                    serch();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which switches the button back to 取消
                // and shows the prompt.
                etInput.setText("");
                break;
        }
    }

    private void serch() {
        NetCacheCallback<NetCacheBean<NPList<ClassBena>>> netCacheCallback = new NetCacheCallback<NetCacheBean<NPList<ClassBena>>>() {
            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassBena>>> response) {
                // Skips all UI work once the activity is finishing; only a body with non-null data
                // and code 200 reaches dealData, other codes toast the server's message, and a
                // missing body or data shows a generic toast.
                if (!isFinishing()) {
                    if (response != null && response.body() != null && response.body().data != null) {
                        if (response.body().code == 200) {
                            dealData(response.body().data.getList());
                        } else {
                            RxToast.info(response.body().message);
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("未搜索到内容");
                        }
                    } else {
                        RxToast.info("抱歉,数据异常");
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("未搜索到内容");
                    }
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                // A transport failure ends in the same generic toast and empty message as a
                // malformed body.
                RxToast.info("抱歉,数据异常");
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("未搜索到内容");
            }
        };
    }

    private void dealData(List<ClassBena> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            // The cast relies on initView having installed a ClassManagerAdapter on this
            // RecyclerView; a non-empty list goes to setItem while the no-data text is hidden.
            ClassManagerAdapter classManagerAdapter = (ClassManagerAdapter) recyclerview.getAdapter();
            classManagerAdapter.setItem(arrayList);
        } else {
            // Null and empty lists are treated alike and leave whatever the grid already showed.
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("没有搜索到相关条件的内容");
        }
    }
}
