/*
 * Screen for trimming an existing selection. It parses the "jsonList" extra into membersBeanList
 * and shows it in an AddMemberAdapter with setShowsubordinate(false), collecting checked beans in
 * selectList. The delete button removes the checked beans from the shown list and resets the
 * counters. Leaving by back, the toolbar or the back icon posts a SELECT_MEMBERS event carrying
 * what remains, serialised as JSON.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.AddMemberAdapter;
import com.cynodex.youshiyun.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已选成员删除
 */

public class DeleteMembersActivity extends AppCompatActivity{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_hasslect)
    TextView tvHasslect;
    @BindView(R.id.recycler_area)
    RecyclerView recyclerArea;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * The adapter is given this same list, so the removeAll on delete is followed by
     * notifyDataSetChanged.
     */
    private List<ActiveMembersBean> membersBeanList;  //所有成员数据
    private List<ActiveMembersBean> selectList; //选择列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_members_layout);
        ButterKnife.bind(this);
        membersBeanList = JsonUtils.fromJsonToList(getIntent().getStringExtra("jsonList"),
                ActiveMembersBean.class);
        selectList = new ArrayList<>();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_sure, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Checked beans are removed from the shown list, the check list is cleared and the
                // labels are rebuilt. Example: with 5 shown and 2 checked, 3 remain, and the
                // labels read zero selected and a plain "删除".
                membersBeanList.removeAll(selectList);
                selectList.clear();
                recyclerArea.getAdapter().notifyDataSetChanged();
                setDeleteShow();
                break;
            case R.id.iv_back:
                back();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
        finish();
    }

    private void initView(){

        toolBar.setNavigationOnClickListener(v->{
                back();
                finish();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        recyclerArea.setLayoutManager(linearLayoutManager);
        AddMemberAdapter addMemberAdapter = new AddMemberAdapter(this,membersBeanList);  //区域
        addMemberAdapter.setShowsubordinate(false);
        recyclerArea.setAdapter(addMemberAdapter);

        addMemberAdapter.setItemClickListner(new AddMemberAdapter.MyItemClickListner() {
            // Left empty, so tapping through to a lower level does nothing on this screen.
            @Override
            public void next(ActiveMembersBean bean) {

            }

            @Override
            public void selectListner(ActiveMembersBean bean, boolean isSelector) {
                if (isSelector){
                    selectList.add(bean);
                }else {
                    // Unchecking removes the bean; List.remove does nothing if the bean is absent.
                    selectList.remove(bean);
                }
                setDeleteShow();
            }
        });

    }


    private void setDeleteShow(){

        tvHasslect.setText("已选择"+selectList.size()+"个成员");
        // With nothing checked the button shows no count; otherwise the count is appended, for
        // example "删除(2)".
        if (selectList.size()==0){
            btnSure.setText("删除");
        }else {
            btnSure.setText("删除("+selectList.size()+")");
        }
    }

    private void back(){
        BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.SELECT_MEMBERS);
        // The remaining list, not the check list, is posted, so pressing delete without leaving
        // sends nothing yet.
        baseEventBean.setData(JsonUtils.toJson(membersBeanList));
        EventBus.getDefault().post(baseEventBean);
    }
}
