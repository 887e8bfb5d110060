/*
 * Lets the user pick one form for an activity being published, preview it, and submit the
 * activity. onCreate reads projectId and a JSON-encoded PubProAcBean from the launching intent,
 * sets up the list, and requests the project's forms, which fill formBeanList in place. The
 * adapter's check callback sets selectItem, which gates both the preview and commit buttons and
 * recolors them. Commit copies the chosen form and type ids into pubProAcBean and submits it
 * through NetUtil with TAG as the request tag. On success an ACTIVE_COMMIT_SUCESS event is posted,
 * which this screen also receives and finishes on.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ActiveFormBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.SelectFormAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布活动的表单选择界面
 */

public class SelectFormActivity extends ShiYunBaseActivity {
    /**
     * Used as the tag of the submit request so that onDestroy can cancel it through OkGo.
     */
    private final String TAG = SelectFormActivity.class.getSimpleName();
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The currently checked form, or null when none is checked.
     */
    private ActiveFormBean selectItem;
    private String projectId;

    private List<ActiveFormBean> formBeanList;
    /**
     * Built from the intent's JSON extra; commitActiveData writes the chosen form and type ids
     * into it before reading all request fields from it.
     */
    private PubProAcActivity.PubProAcBean pubProAcBean;
    private RxDialogShapeLoading rxDialogLoading;
    /**
     * Set once the submit request is sent and cleared in either callback, so a second tap in the
     * meantime only shows a toast.
     */
    private boolean isCommitData = false;//是否正在提交数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_form_layout);
        ButterKnife.bind(this);
        formBeanList = new ArrayList<>();
        projectId = getIntent().getStringExtra("projectId");
        // Registered before any request goes out and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("pubProAcBean")){
            pubProAcBean = JsonUtils.fromJson(getIntent().getStringExtra("pubProAcBean"), PubProAcActivity.PubProAcBean.class);
        }
        // finish() only schedules closing, so initView and getFormData still run; the null checks
        // on pubProAcBean in getFormData and commitActiveData cover that case.
        if(pubProAcBean == null){
            RxToast.info("抱歉,数据异常");
            finish();
        }
        initView();
        getFormData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try{
            // Cancels a pending submit so its callbacks do not run for a destroyed screen; any
            // failure here is only printed.
            OkGo.getInstance().cancelTag(TAG);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Closes the loading dialog and drops the reference, since the screen is going away.
        if(rxDialogLoading != null){
            rxDialogLoading.dismiss();
            rxDialogLoading = null;
        }
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null && messageEvent.getEventType() == BaseEventBean.EventType.ACTIVE_COMMIT_SUCESS) {
            finish();
        }
    }

    @OnClick({R.id.tv_commit, R.id.rl_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Both buttons do nothing until a form is selected.
                if(selectItem!=null){
                    commitActiveData();
                }
                break;
            case R.id.rl_preview:
                if(selectItem != null){
                    // The preview screen gets the same publishing data and the selected form as
                    // JSON, plus the project id.
                    Intent lIntent = new Intent(this, PreviewFormActivity.class);
                    lIntent.putExtra("pubProAcBean",JsonUtils.toJson(pubProAcBean));
                    lIntent.putExtra("ActiveFormBean",JsonUtils.toJson(selectItem));
                    lIntent.putExtra("projectId",projectId);
                    startActivity(lIntent);
                }
                break;
        }
    }

    private  void  initView(){
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rxDialogLoading = new RxDialogShapeLoading(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
       recyclerview.setLayoutManager(linearLayoutManager);
       // The adapter is given formBeanList itself. getFormData clears and refills that list and
       // then notifies, so the field must keep pointing to the same list.
       SelectFormAdapter selectFormAdapter =  new SelectFormAdapter(formBeanList,this);
       recyclerview.setAdapter(selectFormAdapter);
       selectFormAdapter.setItemCheackListner(new SelectFormAdapter.ItemCheackListner() {
           @Override
           public void cheack(ActiveFormBean activeFormBean, boolean isCheack) {
               // Unchecking clears the selection; uiSet then recolors the buttons to match.
               if(isCheack){
                   selectItem = activeFormBean;
               }else{
                   selectItem = null;
               }
               uiSet();
           }
       });
    }

    private  void uiSet (){
        if(selectItem != null){
            tvPreview.setTextColor(ContextCompat.getColor(this,R.color.color_4d84ff));
            tvCommit.setBackgroundColor(ContextCompat.getColor(this,R.color.color_4d84ff));
        }else{
            tvPreview.setTextColor(ContextCompat.getColor(this,R.color.color_a9c2fa));
            tvCommit.setBackgroundColor(ContextCompat.getColor(this,R.color.color_afafaf));
        }
    }

    private void  getFormData(){
        NetCacheCallback<NetCacheBean<List<ActiveFormBean>>> lNetCacheBeanNetCacheCallback = new NetCacheCallback<NetCacheBean<List<ActiveFormBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
                llNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<ActiveFormBean>>> response) {
                // A null response or null data shows the empty view; a non-200 code only shows the
                // server message and leaves the empty view as it was.
                if(response != null){
                    if(response.body().getCode() == 200){
                        if(response.body().getData() !=null){
                            formBeanList.clear();
                            formBeanList.addAll(response.body().getData());
                            // Passes the previously stored formId to the adapter before the
                            // redraw, so the first drawing of the new rows can reflect it.
                            if(pubProAcBean != null && !TextUtils.isEmpty(pubProAcBean.getFormId())){
                                ((SelectFormAdapter)recyclerview.getAdapter()).setCheckId(pubProAcBean.getFormId());
                            }
                            recyclerview.getAdapter().notifyDataSetChanged();
                            // An empty but non-null list, for example, replaces any old rows with
                            // nothing and shows the empty view.
                            if(response.body().getData().size()>0){
                                llNodata.setVisibility(View.GONE);
                            }else{
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }else{
                            RxToast.info("数据异常,请稍后再试");
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }else{
                        RxToast.error(response.body().getMessage());
                    }
                }else{
                    llNodata.setVisibility(View.VISIBLE);
                }
            }
        };
        NetUtil.getInstance().getFormData(projectId,lNetCacheBeanNetCacheCallback);
    }

    /**
     * @Description 提交数据
     */
    private void commitActiveData(){
        // Re-checked here because the request needs both the publishing data and a selected form.
        if(pubProAcBean == null || selectItem == null){
            RxToast.info("抱歉,数据异常");
            return;
        }
        if(isCommitData){
            RxToast.info("正在提交数据请稍后!");
            return;
        }
        // The request below reads these ids back from pubProAcBean, so they must be copied first.
        pubProAcBean.setFormId(selectItem.getFormId());
        pubProAcBean.setClassfyId(selectItem.getTypeId());

        NetCacheCallback<NetCacheBean<Object>> cacheCallback = new NetCacheCallback<NetCacheBean<Object>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Skips all UI work once the screen is finishing.
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                RxToast.error(errString);
                isCommitData = false;
                rxDialogLoading.dismiss();
            }

            @Override
            public void onSuccess(Response<NetCacheBean<Object>> response) {
                if (isFinishing()) {
                    return;
                }
                dissmissLoding();
                // Cleared before handling the result so the user can submit again after a failed
                // response.
                isCommitData = false;
                rxDialogLoading.dismiss();
                if(response == null){
                    RxToast.error("数据异常");
                }else{
                    // On code 200 the success event is posted first, and this screen's own
                    // subscriber also finishes it. A non-empty data value is treated as a URL and
                    // opened in WebViewActivity before this screen finishes.
                    if(response.body().getCode().intValue() == 200){
                        RxToast.info("发布成功");
                        BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.ACTIVE_COMMIT_SUCESS);
                        EventBus.getDefault().post(baseEventBean);

                        if(response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().toString())){
                            WebViewActivity.loadUrl(SelectFormActivity.this,response.body().getData().toString());
                        }
                        finish();
                    }else{
                        RxToast.error(response.body().message);
                    }
                }
            }
        };
        // Arguments follow the order of NetUtil.submitProjectActivity, with TAG first as the
        // cancel tag; the user id becomes a string by appending an empty string.
        NetUtil.getInstance().submitProjectActivity(TAG,pubProAcBean.getActiveId(),projectId, AppApplication.getInstance().getCacheUserDate().getUserId()+"",
               "devicecode",
              pubProAcBean.getClassfyId(),pubProAcBean.getFormId(),pubProAcBean.getSetionSubject(),
                pubProAcBean.getMembersIds(),pubProAcBean.getTittle(),pubProAcBean.getStratTime(),
                pubProAcBean.getEndTiem(),pubProAcBean.getAreaIds(),pubProAcBean.getContent(),
                pubProAcBean.getCoverPathId(),pubProAcBean.getPremiss(),pubProAcBean.getFilejson(),cacheCallback);
        // Marked as submitting only after the call is issued, and then the loading indicator is
        // shown.
        isCommitData = true;
        showLoding();
    }
}
