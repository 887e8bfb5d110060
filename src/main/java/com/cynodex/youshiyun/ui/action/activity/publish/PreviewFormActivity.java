/*
 * Previews an activity publish form before it is sent: two JSON intent extras become the activity
 * bean and the form bean, which fill the header and an introduction page. The two pages,
 * introduction and link steps, live in viewHashMap under their titles and are shown through a
 * ViewPager with tabs. A network request fills the link page with the form's steps when they
 * arrive. The commit button copies the form ids into the activity bean and submits every collected
 * field, with isCommitData blocking a second submit until a callback clears it. On success the
 * code posts an EventBus event, may open a returned URL, and closes the screen.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.cynodex.youshiyun.bean.ActiveLinkBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PreviewFormAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewFormActivity extends ShiYunBaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_covera)
    ImageView ivCovera;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_form_name)
    TextView tvFormName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private final String ACTIVE_LINK = "活动环节";
    private final String ACTIVE_INTRODUCTION = "活动介绍";
    private PubProAcActivity.PubProAcBean pubProAcBean;
    private ActiveFormBean activeFormBean;
    private List<String> mTitleList = new ArrayList<>();
    private RxDialogShapeLoading rxDialogLoading;
    /**
     * Maps each page title to its inflated page; the link callback looks the link page up by its
     * title text, so these keys must match the titles added in initViewPage.
     */
    HashMap<String, View> viewHashMap = new HashMap<>();
    private final String TAG = "PreviewFormActivity";
    /**
     * Set right after the submit request is sent and cleared in both submit callbacks; while it is
     * true, further clicks only show a toast.
     */
    private boolean isCommitData = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_form_layout);
        ButterKnife.bind(this);
        // Either bean may end up null; initView, introduceView, getActiveLinkData and
        // commitActiveData each check for null before using them.
        pubProAcBean = JsonUtils.fromJson(getIntent().getStringExtra("pubProAcBean"), PubProAcActivity.PubProAcBean.class);
        activeFormBean = JsonUtils.fromJson(getIntent().getStringExtra("ActiveFormBean"), ActiveFormBean.class);
        initView();
        // Must run before getActiveLinkData, because that request's callback reads the link page
        // out of viewHashMap, which is only filled here.
        initViewPage();
        getActiveLinkData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The submit request is sent with this tag, so a pending submit is cancelled when the
            // screen is destroyed.
            OkGo.getInstance().cancelTag(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rxDialogLoading != null) {
            rxDialogLoading.dismiss();
            rxDialogLoading = null;
        }
    }

    @OnClick(R.id.btn_comm)
    public void onViewClicked() {
        commitActiveData();
    }

    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rxDialogLoading = new RxDialogShapeLoading(this);
        if (pubProAcBean != null) {
            tvActiveTitle.setText(pubProAcBean.getTittle());
            if (!TextUtils.isEmpty(pubProAcBean.getCoverPath())) {
                CommonUtils.loadImag(this, pubProAcBean.getCoverPath(), ivCovera);
            }
        }
        if (activeFormBean != null) {
            tvTitle.setText(activeFormBean.getFormName());
            // For a type name "A" and a form name "B" the label reads "A-B".
            tvFormName.setText(activeFormBean.getTypeName() + "-" + activeFormBean.getFormName());
        }
    }

    private void initViewPage() {
        mTitleList.add("活动介绍");
        mTitleList.add("活动环节");
        for (int i = 0; i < mTitleList.size(); i++) {
            View view = null;
            // Only the link page is inflated bare, with its no-data placeholder; getActiveLinkData
            // fills it later. The introduction page is built at once from pubProAcBean.
            if (mTitleList.get(i).equals("活动环节")) {
                view = LayoutInflater.from(this).inflate(R.layout.preview_form_link_layout, null);
            } else {
                view = introduceView();
            }
            viewHashMap.put(mTitleList.get(i), view);
        }
        for (String str : mTitleList) {
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(str));
        }
        PreviewFormAdapter pageAdapter = new PreviewFormAdapter(this, mTitleList, viewHashMap);
        viewPager.setAdapter(pageAdapter);
        anchorTagContainer.setupWithViewPager(viewPager);
        anchorTagContainer.setTabsFromPagerAdapter(pageAdapter);
    }

    private View introduceView() {
        View view = LayoutInflater.from(this).inflate(R.layout.preview_form_basic_layout, null);
        if (pubProAcBean != null) {
            if (pubProAcBean.getNcnlBeanList() != null && pubProAcBean.getNcnlBeanList().size() > 0) {
                String subject = "";
                for (NCNLBean ncnlBean : pubProAcBean.getNcnlBeanList()) {
                    // Each entry appends "parent-name" plus a full-width comma, so two entries A/B
                    // and C/D build "A-B，C-D，" before the trailing comma is removed.
                    subject += ncnlBean.getfName() + "-" + ncnlBean.getName() + "，";
                }
                if (subject.endsWith("，")) {
                    subject = subject.substring(0, subject.length() - 1);
                }
                ((TextView) view.findViewById(R.id.tv_subject)).setText("学科学段:" + subject);
            }
            ((TextView) view.findViewById(R.id.tv_time)).setText("时间范围:" + pubProAcBean.getStratTime() + "至" + pubProAcBean.getEndTiem());
            ((TextView) view.findViewById(R.id.tv_members)).setText("报名人数:" + pubProAcBean.getMemberCount());
        }

        return view;
    }

    /**
     * Clears the container first so a repeated call replaces the rows rather than adding to them;
     * then adds one inflated row per step, in list order.
     */
    private void setLinkView(View view, List<ActiveLinkBean> list) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.active_link);
        linearLayout.removeAllViews();
        for (ActiveLinkBean activeLinkBean : list) {
            View viewItem = LayoutInflater.from(this).inflate(R.layout.preview_form_link_item_layout, null);
            ((TextView) viewItem.findViewById(R.id.tv_name)).setText(activeLinkBean.getStepName());
            ((TextView) viewItem.findViewById(R.id.tv_introuduce)).setText(activeLinkBean.getStepDesc());
            ((TextView) viewItem.findViewById(R.id.ll_requirements)).setText(activeLinkBean.getCompleteDesc());
            linearLayout.addView(viewItem);
        }
    }

    /**
     * 请求活动环节
     */
    private void getActiveLinkData() {
        NetCacheCallback<NetCacheBean<List<ActiveLinkBean>>> callback = new NetCacheCallback<NetCacheBean<List<ActiveLinkBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
                if (rxDialogLoading != null) {
                    rxDialogLoading.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<ActiveLinkBean>>> response) {
                if (rxDialogLoading != null) {
                    rxDialogLoading.dismiss();
                }
                // Only code 200 fills the page; a null or empty list leaves the no-data
                // placeholder visible, and any other code shows the server message.
                if (response.body().getCode() == 200) {
                    List<ActiveLinkBean> list = response.body().data;
                    if (list != null && list.size() > 0) {
                        // Hides the placeholder before the step rows are added below it.
                        viewHashMap.get("活动环节").findViewById(R.id.ll_nodata).setVisibility(View.GONE);
                        setLinkView(viewHashMap.get("活动环节"), list);
                    }
                } else {
                    RxToast.error(response.body().message);
                }
            }
        };
        // Without a form bean no request is made and the link page keeps its placeholder.
        if (activeFormBean != null) {
            NetUtil.getInstance().getActiveLink(activeFormBean.getFormId(), callback);
        }
    }

    /**
     * 请求提交活动申请
     */
    private void commitActiveData() {
        if (pubProAcBean != null && activeFormBean != null) {
            if (isCommitData) {
                RxToast.info("正在提交数据请稍后!");
                return;
            }
            // The request below reads the form id and type id back from pubProAcBean, so they must
            // be copied in before it is built.
            pubProAcBean.setFormId(activeFormBean.getFormId());
            pubProAcBean.setClassfyId(activeFormBean.getTypeId());
            NetCacheCallback<NetCacheBean<Object>> callback = new NetCacheCallback<NetCacheBean<Object>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // Skips the toast, flag reset and dialog work when the screen is already
                    // finishing.
                    if (!isFinishing()) {
                        RxToast.error(errString);
                        isCommitData = false;
                        dissmissLoding();
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<Object>> response) {
                    if (!isFinishing()) {
                        dissmissLoding();
                        isCommitData = false;
                        // A null response only shows a generic error toast; isCommitData has
                        // already been cleared, so the user can submit again.
                        if (response == null) {
                            RxToast.error("数据异常");
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            RxToast.info("发布成功");
                            BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.ACTIVE_COMMIT_SUCESS);
                            EventBus.getDefault().post(baseEventBean);
                            // A non-empty string form of the returned data is opened as a URL in
                            // WebViewActivity; finish runs whether or not a URL was opened.
                            if (response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
                                Log.d("onSuccess", response.body().getData().toString());
                                WebViewActivity.loadUrl(PreviewFormActivity.this, response.body().getData().toString());
                            }
                            finish();

                        } else {
                            RxToast.error(response.body().message);
                        }
                    }
                }
            };
            // Passing TAG lets onDestroy cancel this request; the project id comes from the
            // "projectId" intent extra and the user id from the cached user data.
            NetUtil.getInstance().submitProjectActivity(TAG, pubProAcBean.getActiveId(),
                    getIntent().getStringExtra("projectId"),
                    AppApplication.getInstance().getCacheUserDate().getUserId() + "",
                    "devicecode", pubProAcBean.getClassfyId(),
                    pubProAcBean.getFormId(), pubProAcBean.getSetionSubject(), pubProAcBean.getMembersIds(),
                    pubProAcBean.getTittle(), pubProAcBean.getStratTime(), pubProAcBean.getEndTiem(),
                    pubProAcBean.getAreaIds(), pubProAcBean.getContent(),
                    pubProAcBean.getCoverPathId(), pubProAcBean.getPremiss(), pubProAcBean.getFilejson(), callback);
            // Sets the flag and shows the loading dialog after the request has been sent; both
            // callbacks clear the flag and dismiss the dialog.
            isCommitData = true;
            showLoding();
        } else {
            RxToast.info("抱歉,数据异常");
        }

    }
}
