/*
 * Central screen for choosing who an activity targets: it keeps the current selection as a JSON
 * string, read first from the "selectArea" extra, and opens AddMemberByRegionActivity to pick by
 * region (type 0) or by community (type 1). A result returned under "data" replaces that string
 * and refreshes two counters, one for region picks and one for community picks. Leaving by back or
 * the toolbar posts a SELECT_MEMBERS event that carries the string. Any SELECT_MEMBERS event,
 * including the one this screen posts itself, closes it.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.util.JsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加指定成员
 */

public class AddMemberActivity extends AppCompatActivity{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_select_count)
    TextView selectCount;
    @BindView(R.id.tv_class_count)
    TextView tvClassCount;

    /**
     * One request code serves both the region and the community launch, so onActivityResult
     * handles both in a single case.
     */
    private final static int REQUETS_AREA = 1001;
    /**
     * An empty string means nothing has been chosen yet; setAreaSelect then leaves the labels
     * unchanged.
     */
    private String selectJson ="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_members_layout);
        ButterKnife.bind(this);
        // The registration lets onEvent receive SELECT_MEMBERS posts from this screen and from the
        // picker; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("selectArea")){
            selectJson = getIntent().getStringExtra("selectArea");
        }
        initView();
        // This runs after ButterKnife.bind because it writes to the bound count labels.
        setAreaSelect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUETS_AREA:
                // A null intent, for example when the picker closes without setting a result,
                // keeps the previous selection and labels.
                if (data!=null){
                    selectJson = data.getStringExtra("data");
                    setAreaSelect();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_serch, R.id.rl_area, R.id.rl_ommunity, R.id.rl_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serch:
                RxToast.info("功能正在开发中,敬请期待!");
                break;
            case R.id.rl_area:
                Intent intent = new Intent(AddMemberActivity.this,AddMemberByRegionActivity.class);
                // The current selection goes to the picker so it can open with these members
                // already marked.
                intent.putExtra("selectJson",selectJson);
                intent.putExtra("type",0); //根据选择区域
                // The projectId this screen received is passed through unchanged, and the picker
                // uses it in every request.
                intent.putExtra("projectId",getIntent().getStringExtra("projectId"));
                startActivityForResult(intent,REQUETS_AREA);
                break;
            case R.id.rl_ommunity:
                Intent intent1 = new Intent(AddMemberActivity.this,AddMemberByRegionActivity.class);
                intent1.putExtra("selectJson",selectJson);
                intent1.putExtra("type",1);  //根据选择社群
                intent1.putExtra("projectId",getIntent().getStringExtra("projectId"));
                startActivityForResult(intent1,REQUETS_AREA);
                break;
            case R.id.rl_custom:
                RxToast.info("功能正在开发中,敬请期待!");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The selection is broadcast even though super.onBackPressed has already started closing
        // the screen.
        back();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent){
        // Any SELECT_MEMBERS event closes this screen, whether it comes from the picker's confirm
        // button or from this screen's own back(). The event then reaches the other subscribers
        // without another stop here.
        if (messageEvent!=null && messageEvent.getEventType()== BaseEventBean.EventType.SELECT_MEMBERS){
            finish();
        }
    }

    private void initView(){
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
                finish();
            }
        });


    }

    /**
     * Beans with belongedType 0 count toward the region label and beans with 2 toward the
     * community label; other values are skipped. Type 0 adds the bean's count and any other type
     * adds one. Example: {0, type 0, count 12}, {0, type 1} and {2, type 1} give 13 region members
     * and 1 community member.
     */
    private void setAreaSelect(){
        if (!TextUtils.isEmpty(selectJson)){
            List<ActiveMembersBean> selectorList = JsonUtils.fromJsonToList(selectJson,ActiveMembersBean.class);
            int areacount = 0;
            int classCount = 0;
            // An empty list shows zero on both labels.
            if (selectorList != null){
                for (ActiveMembersBean activeMembersBean : selectorList){
                    if (activeMembersBean.getBelongedType()==0){
                        if (activeMembersBean.getType()==0){  //所有成员
                            areacount = areacount + activeMembersBean.getCount();
                        }else {  //部分
                            areacount++;
                        }

                    }else if (activeMembersBean.getBelongedType()==2){
                        if (activeMembersBean.getType()==0){ //所有
                            classCount = classCount+activeMembersBean.getCount();
                        }else {
                            classCount ++;
                        }
                    }
                }
                selectCount.setText("已选择"+areacount+"个成员");
                selectCount.setTextColor(ContextCompat.getColor(this,R.color.custom_progress_green_progress));
                tvClassCount.setText("已选择"+classCount+"个成员");
                tvClassCount.setTextColor(ContextCompat.getColor(this,R.color.custom_progress_green_progress));

            }
        }
    }

    /**
     * The JSON string is posted exactly as it is held, without being parsed again.
     */
    private void back(){
        BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.SELECT_MEMBERS);
        baseEventBean.setData(selectJson);
        EventBus.getDefault().post(baseEventBean);
    }

}
