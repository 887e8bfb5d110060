/*
 * Shows one student's homework to a teacher, lets the teacher pick a grade, write a comment and
 * flag the work as recommended, then submits these to the server. The homework to show comes in
 * through start(), which puts it in a static field and in the Intent; onCreate falls back to the
 * Intent only when the field is empty. init builds the WebView and then runs the toolbar, grading
 * controls, view listeners and first fetch in that order. initData fills the fields grade,
 * Comment, isFamous and RecommendId from any earlier marking, and the submit button sends them.
 * After a successful submit, a dialog either closes the screen or has markNext open the next
 * homework as a new instance.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.HomeWorkMarkingSucessDialog;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.HomeworkExamineBean;
import com.cynodex.youshiyun.databinding.ActivityPikcerBinding;
import com.cynodex.youshiyun.ui.action.prestudy.PreStudyFragment;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectHomeWorkListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCMDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.PickHomeWorkBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * 批阅作业详情
 */
public class ReadActivity extends BaseActivity<ActivityPikcerBinding> {
    /**
     * Set by start() right before the activity launches, and read by initOther(), initData(), the
     * submit handler and markNext(), so this screen must only be opened through start(). A second
     * start() replaces it for every instance still open. start() also puts it in the Intent, from
     * which onCreate takes it back when the process was restarted and the field is empty.
     */
    private static CorrectHomeWorkListBean.HomeWorkBean sHomeWorkBean;
    /**
     * Comment text sent on submit. The text watcher updates it on each edit, and initData sets it
     * from a saved comment; submit refuses to send it while it is empty.
     */
    private String Comment = "";
    /**
     * Stays empty until a grade tag is tapped or a saved grade loads. The tag listeners set one of
     * "20", "15", "10", "5" or "-1", while initData copies a saved grade exactly as the server
     * sends it.
     */
    private String grade = "";
    /**
     * Sent to the server as a string, not a boolean. The checkbox listener only ever writes "true"
     * or "false", while initData copies any saved value other than an empty string or "null".
     */
    private String isFamous = "false";
    /**
     * Stays empty until initData finds a saved marking, so a first submit passes "" as the first
     * argument of SummitHomeWorkRead.
     */
    private String RecommendId = "";
    /**
     * Receives the homework's file list on every successful load in initData.
     */
    private PreStudyFragment.PicAdapter mPicAdapter;
    /**
     * Rebuilt from the same file list on every load, and only set on lvAccessary when that list
     * has at least one entry.
     */
    private FileAdapter mAccessaryAdapter;//适配器
    /**
     * Created in code by init rather than inflated, and placed inside llWebView. onDestroy
     * detaches it from the container before destroying it, then clears this field.
     */
    private WebView webView;
    private LinearLayout llWebView;
    /**
     * Filled only when the loaded data carries a teacher assessment. Until then a tap on
     * llAssessment does nothing.
     */
    private HomeworkExamineBean homeworkExamineBean;
    /**
     * Created in initView and asked to destroy itself in onDestroy. Its continue button leads to
     * markNext.
     */
    private HomeWorkMarkingSucessDialog homeWorkMarkingSucessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null field is kept as is, so the Intent is only read when the static has been
        // lost, for example after the process was recreated.
        if (sHomeWorkBean == null) {
            sHomeWorkBean = (CorrectHomeWorkListBean.HomeWorkBean) getIntent().getSerializableExtra("homeWorkBean");
        }
        setContentView(R.layout.activity_pikcer);
    }

    @Override
    protected void init() {
        // The container must be looked up before the WebView can be added to it; every later use
        // of webView goes through this attached instance.
        llWebView = findViewById(R.id.ll_web);
        webView = new WebView(this);
        this.llWebView.addView(this.webView);
        // Order matters. initOther reads sHomeWorkBean and creates mPicAdapter, which initData's
        // success callback writes to, so the fetch runs last. initView creates the success dialog
        // before any submit can finish.
        initToolBar();//初始化toolbar
        initOther();
        initView();
        initData();
    }

    @Override
    protected void onRefresh() {
        // Reruns the whole setup: a new WebView, new listeners, a new dialog and a new fetch.
        // Pull-to-refresh, by contrast, only calls initData.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() is called on it.
        llWebView.removeAllViews();
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
        if (homeWorkMarkingSucessDialog != null) {
            homeWorkMarkingSucessDialog.destroy();
        }
    }

    private void initView() {
        //点击滚动到底部的评分区域
        bindingView.ivMarkHomework.setOnClickListener(v -> {
            // Scrolls to the bottom where the grading area sits, and hides the shortcut button
            // until the scroll listener finds llAssessment off screen again.
            NestedScrollView scrollview = findViewById(R.id.scrollview);
            scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
            bindingView.ivMarkHomework.setVisibility(View.GONE);
        });


        //监听滑动，评分区域可见时隐藏批改按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById(R.id.scrollview).setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 得到屏幕的高宽
                    Point p = new Point();
                    getWindowManager().getDefaultDisplay().getSize(p);
                    int screenWidth = p.x;
                    int screenHeight = p.y;
                    // 设置控件的Rect
                    Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                    // 左上角坐标
                    int[] location = new int[2];
                    // getLocalVisibleRect overwrites rect and returns true when any part of
                    // llAssessment is on screen. The button therefore hides as soon as that area's
                    // edge scrolls into view. While llAssessment is GONE it reports not visible,
                    // so the button reappears on every scroll.
                    bindingView.llAssessment.getLocationInWindow(location);
                    if (bindingView.llAssessment.getLocalVisibleRect(rect)) { // 如果可见
                        bindingView.ivMarkHomework.setVisibility(View.GONE);
                    } else { // 如果不可见
                        bindingView.ivMarkHomework.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        //教师评分详情跳转
        bindingView.llAssessment.setOnClickListener(v -> {
            // The assessment is handed over as a JSON string extra, not as a Serializable.
            if (homeworkExamineBean != null) {
                Intent intent = new Intent(this, HomeWorkRequirementsActivity.class);
                intent.putExtra("homeworkExamineBean", JsonUtils.toJson(homeworkExamineBean));
                startActivity(intent);
            }
        });

        //批改成功后的弹窗：取消则退出，继续则批改下一份
        homeWorkMarkingSucessDialog = new HomeWorkMarkingSucessDialog();
        homeWorkMarkingSucessDialog.setDialogClickListner(new HomeWorkMarkingSucessDialog.DialogClickListner() {
            @Override
            public void cancle() {
                homeWorkMarkingSucessDialog.dismiss();
                finish();
            }

            @Override
            public void contunue() {
                // markNext only sends a request, so this screen stays open behind the dismissed
                // dialog. It finishes only if the next homework's ids arrive; on failure the user
                // just sees a toast.
                markNext();
                homeWorkMarkingSucessDialog.dismiss();
            }
        });

        // The attachment list is made visible here. initData only gives it an adapter when there
        // are files.
        bindingView.lvAccessary.setVisibility(View.VISIBLE);
    }

    /**
     * 设置评论作业
     */
    private void initOther() {

        // Fails if sHomeWorkBean is null, so the screen depends on start() or the Intent extra. A
        // bean built by markNext sets only drawerId and homeworkId, so the title comes from
        // whatever else that bean holds.
        bindingView.tvTitle.setText(sHomeWorkBean.getTitle());

        mPicAdapter = new PreStudyFragment.PicAdapter();
        // 刷新
        bindingView.srfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the data is fetched again here, not the listeners. Saved values from the
                // server overwrite local edits, while fields with no saved value keep what the
                // teacher typed or picked.
                bindingView.srfresh.finishLoadMore(false);
                initData();
            }
        });
        // 关闭上拉加载
        bindingView.srfresh.setEnableLoadMore(false);
        bindingView.srfresh.setEnableFooterFollowWhenLoadFinished(true);
        bindingView.srfresh.setEnableFooterFollowWhenLoadFinished(true);

        // Each of the five tags clears all selections, selects itself, stores its grade and then
        // unchecks the recommend box. grade is set before setChecked(false) so the checkbox
        // listener sees the new grade. If the box was checked, unchecking it fires that listener:
        // with "5" or "-1" it shows the warning, and in every case isFamous ends as "false".
        bindingView.tvTagYuxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGrade();
                bindingView.tvTagYuxiu.setSelected(true);
                grade = "20";
                bindingView.cbJinghua.setChecked(false);
                initButton();
            }
        });
        bindingView.tvTagNianghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGrade();
                bindingView.tvTagNianghao.setSelected(true);
                grade = "15";
                bindingView.cbJinghua.setChecked(false);
                initButton();
            }
        });
        bindingView.tvTagHege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGrade();
                bindingView.tvTagHege.setSelected(true);
                grade = "10";
                bindingView.cbJinghua.setChecked(false);
                initButton();
            }
        });
        bindingView.tvTagBuhege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGrade();
                bindingView.tvTagBuhege.setSelected(true);
                grade = "5";
                bindingView.cbJinghua.setChecked(false);
                initButton();
            }
        });
        bindingView.tvTagChaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGrade();
                bindingView.tvTagChaoxi.setSelected(true);
                grade = "-1";
                bindingView.cbJinghua.setChecked(false);
                initButton();
            }
        });

        bindingView.cbJinghua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recommending needs a grade first, and grades "5" (不合格) and "-1" (抄袭) can never
                // be recommended. Such a change is reverted and the homework is not recommended.
                if (RxDataTool.isEmpty(grade) || grade.equals("5") || grade.equals("-1")) {
                    RxToast.warning("不合格与抄袭不能推选为精华！");
                    buttonView.setChecked(false);
                    isFamous = "false";
                    return;
                }
                if (isChecked) {
                    isFamous = "true";
                } else {
                    isFamous = "false";
                }
                buttonView.setChecked(isChecked);
            }
        });

        //输入文本改变监听器
        bindingView.etPingyu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Also runs when initData puts a saved comment into the field with setText, which sets
            // Comment again to the same text.
            @Override
            public void afterTextChanged(Editable s) {
                String lS = s.toString();
                Comment = lS;
                initButton();
            }
        });

        bindingView.btnAction.setOnClickListener(new View.OnClickListener() {
            // Belongs to this listener instance. Each init call attaches a new listener, which
            // starts at false again. It blocks further taps while a request is pending and is
            // reset in both callbacks.
            boolean isSubmitting = false;

            @Override
            public void onClick(View v) {

                // The non-short-circuit | still gives "either is empty": for example, grade "15"
                // with an empty comment shows the toast and sends nothing.
                if (RxDataTool.isEmpty(grade) | RxDataTool.isEmpty(Comment)) {
                    RxToast.info("请先批阅作业并填写评语");
                    return;
                }
                if (isSubmitting) {
                    RxToast.info("请先批阅作业并填写评语");
                    return;
                }
                if (RxDataTool.isEmpty(grade) | RxDataTool.isEmpty(Comment)) {
                    return;
                }

                isSubmitting = true;

                // One progress dialog per submit. It is dismissed when the result code is 1 and
                // cancelled on every other outcome.
                final ProgressDialog lDialog = new ProgressDialog(v.getContext());
                lDialog.setTitle("数据上传中");
                lDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                lDialog.show();
                // Ids are sent as strings built with "" +, in the order RecommendId, homeworkId,
                // drawerId, Comment, grade, isFamous.
                NetUtil.getInstance().SummitHomeWorkRead(RecommendId
                        , "" + sHomeWorkBean.getHomeworkId()
                        , "" + sHomeWorkBean.getDrawerId()
                        , Comment, grade, isFamous,
                        new NetCacheCallback<NetCacheBean<NCMDBean>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                                lDialog.cancel();
                                isSubmitting = false;
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NCMDBean>> response) {
                                // Reset before the result is checked, so a failed code lets the
                                // teacher submit again.
                                isSubmitting = false;
                                NCMDBean lData = response.body().data;
                                if (!RxDataTool.isEmpty(lData)) {
                                    if (lData.getCode() == 1) {
                                        lDialog.dismiss();
                                        RxToast.info("提交成功！");
                                        ReadHomeWorkActivity.initFragment();
                                        //批阅成功，弹窗询问是否批改下一份
                                        if (homeWorkMarkingSucessDialog != null) {
                                            homeWorkMarkingSucessDialog.show(ReadActivity.this);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        lDialog.cancel();
                                        RxToast.warning("提交失败！");
                                    }
                                } else {
                                    lDialog.cancel();
                                    RxToast.warning("提交失败！");
                                }
                            }
                        });

            }
        });
    }


    /**
     * Clears all five grade tags so that the caller's single setSelected(true) leaves exactly one
     * tag selected.
     */
    private void initGrade() {
        bindingView.tvTagYuxiu.setSelected(false);
        bindingView.tvTagNianghao.setSelected(false);
        bindingView.tvTagHege.setSelected(false);
        bindingView.tvTagBuhege.setSelected(false);
        bindingView.tvTagChaoxi.setSelected(false);
    }

    private void initButton() {
        if (RxDataTool.isEmpty(grade) | RxDataTool.isEmpty(Comment)) {
        }
    }

    /**
     * 结束刷新和加载
     */
    private void loadFilsh() {
        // Called on both success and error, so the refresh header stops spinning either way.
        bindingView.srfresh.finishRefresh();
        bindingView.srfresh.finishLoadMore();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Requests the homework by homeworkId and drawerId. Both callbacks skip all UI work once
        // the activity is finishing.
        NetUtil.getInstance().PerusalHomeWork("" + sHomeWorkBean.getHomeworkId(), "" + sHomeWorkBean.getDrawerId()
                , new NetCacheCallback<NetCacheBean<PickHomeWorkBean>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        if (!isFinishing()) {
                            loadFilsh();
                            showError();
                            RxToast.error(errString);
                        }
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<PickHomeWorkBean>> response) {
                        if (!isFinishing()) {
                            showContentView();
                            loadFilsh();

                            PickHomeWorkBean lData = response.body().data;

                            // Empty data switches to the empty state and shows the server's
                            // message.
                            if (!RxDataTool.isEmpty(lData)) {
                                /***
                                 * 学生作业数据
                                 */
                                PickHomeWorkBean.HomeworkBean lHomework = lData.getHomework();
                                if (!RxDataTool.isEmpty(lHomework)) {
                                    //图像
                                    CommonUtils.loadHeadImag(ReadActivity.this, lHomework.getAvatar(), bindingView.ivHead);

                                    //用户名
                                    bindingView.tvUserName.setText(lHomework.getAuthor());

                                    //设备名
                                    String lDeviceName = lHomework.getDeviceName();
                                    if (!RxDataTool.isEmpty(lDeviceName)) {
                                        // The check is case-sensitive: "iphone 8" or exactly
                                        // "IPONE" gets the phone icon, while "iPhone 8" matches
                                        // neither and gets the Android icon.
                                        if (lDeviceName.contains("iphone") || lDeviceName.equals("IPONE")) {
                                            bindingView.ivSebei.setImageDrawable(getResources().getDrawable(R.drawable.ipone));
                                        } else {
                                            bindingView.ivSebei.setImageDrawable(getResources().getDrawable(R.drawable.android));
                                        }
                                        bindingView.tvSebeiName.setText(lDeviceName);
                                    } else {
                                        bindingView.tvSebeiName.setText("未知设备");
                                    }
                                    //时间
                                    bindingView.tvTime.setText(lHomework.getTime());

                                    //内容
                                    webView.getSettings().setDefaultTextEncodingName("UTF -8");
                                    // Given as it is, not URL-decoded as loadData would, so "%"
                                    // and "#" in the content stay.
                                    webView.loadDataWithBaseURL(null, lHomework.getContent(), "text/html", "UTF-8", null);

                                    //图片
                                    List<NFile> lImages = lHomework.getFiles();
                                    // The picture adapter and the attachment adapter receive the
                                    // same getFiles() list.
                                    mPicAdapter.setNFiles(lImages);

                                    //附件
                                    List<NFile> lFiles = lHomework.getFiles();
                                    mAccessaryAdapter = new FileAdapter(ReadActivity.this, lFiles);
                                    // When the list is empty, no new adapter is set, so
                                    // lvAccessary keeps whatever adapter it had before.
                                    if (lFiles.size() > 0) {
                                        bindingView.lvAccessary.setVisibility(View.VISIBLE);
                                        bindingView.lvAccessary.setAdapter(mAccessaryAdapter);
                                    }
                                }

                                /**
                                 * 评语
                                 */
                                PickHomeWorkBean.MarkRecommendBean lMarkRecommend = lData.getMarkRecommend();
                                if (!RxDataTool.isEmpty(lMarkRecommend)) {
                                    String lContent = lMarkRecommend.getContent();
                                    String lGrade = lMarkRecommend.getGrade();
                                    String lIsTRecommend = lMarkRecommend.getIsTRecommend();
                                    String lRecommendId = lMarkRecommend.getRecommendId();
                                    // Copied without the empty or "null" checks that the three
                                    // values below go through.
                                    RecommendId = lRecommendId;
                                    // The server may send the literal text "null". Like an empty
                                    // value, it leaves the current field unchanged.
                                    if (!RxDataTool.isEmpty(lContent) && !lContent.equals("null")) {
                                        Comment = lContent;
                                        bindingView.etPingyu.setText(Comment);
                                        // Puts the cursor after the restored text.
                                        bindingView.etPingyu.setSelection(Comment.length());
                                        initButton();
                                    }

                                    if (!RxDataTool.isEmpty(lGrade) && !lGrade.equals("null")) {
                                        grade = lGrade;
                                        initGrade();
                                        // A saved grade outside these five values leaves every tag
                                        // cleared, but it is still kept in grade and would be
                                        // submitted.
                                        switch (grade) {
                                            case "20":
                                                bindingView.tvTagYuxiu.setSelected(true);
                                                break;
                                            case "15":
                                                bindingView.tvTagNianghao.setSelected(true);
                                                break;
                                            case "10":
                                                bindingView.tvTagHege.setSelected(true);
                                                break;
                                            case "5":
                                                bindingView.tvTagBuhege.setSelected(true);
                                                break;
                                            case "-1":
                                                bindingView.tvTagChaoxi.setSelected(true);
                                                break;
                                        }
                                        initButton();
                                    }

                                    // grade has already been restored at this point, so the
                                    // checkbox listener checks the saved grade. For example, if
                                    // the saved marking has "true" but no grade, the box is
                                    // reverted with a warning and isFamous becomes "false".
                                    if (!RxDataTool.isEmpty(lIsTRecommend) && !lIsTRecommend.equals("null")) {
                                        isFamous = lIsTRecommend;
                                        if (isFamous.equals("true")) {
                                            bindingView.cbJinghua.setChecked(true);
                                        } else {
                                            bindingView.cbJinghua.setChecked(false);
                                        }
                                        initButton();
                                    }
                                }
                                /**
                                 * 教师评分
                                 */
                                if (lData.getHomeworkExamine() != null) {
                                    // Kept for the llAssessment click, which passes it on to
                                    // HomeWorkRequirementsActivity.
                                    homeworkExamineBean = lData.getHomeworkExamine();
                                    bindingView.llAssessment.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(lData.getHomeworkExamine().getAvatar())) {
                                        CommonUtils.loadHeadImag(ReadActivity.this, lData.getHomeworkExamine().getAvatar(), bindingView.ivHeadImage);
                                    }
                                    bindingView.tvName.setText(lData.getHomeworkExamine().getName());
                                    bindingView.tvRequetime.setText(lData.getHomeworkExamine().getCreateDate());
                                    bindingView.tvRequTitle.setText(lData.getHomeworkExamine().getTitle());
                                    bindingView.tvContentQue.setText(lData.getHomeworkExamine().getContent());
                                } else {
                                    // Hidden when there is no assessment. The scroll listener then
                                    // always finds it not visible and keeps the shortcut button
                                    // shown.
                                    bindingView.llAssessment.setVisibility(View.GONE);
                                }
                            } else {
                                showEmpty();
                                //没有作业
                                RxToast.warning(response.body().message);
                            }

                        }
                    }
                });
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {

        Toolbar lToolBar = bindingView.toolBar;
        // The toolbar's title text is turned off, so the title shown is tvTitle.
        setSupportActionBar(lToolBar);

        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        // 设置点击事件监听器
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow goes through onBackPressed, so it asks for the same confirmation as
                // the back key.
                onBackPressed();
            }
        });
    }

    /**
     * 退出前确认
     */
    @Override
    public void onBackPressed() {
        // The prompt appears whether or not a submit already succeeded; only 确定 finishes the
        // screen.
        new AlertDialog.Builder(this)
                .setTitle("提示：")
                .setMessage("您还没提交，确定要退出？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // 点击“确定”后关闭页面
                    dialog.dismiss();
                    finish();

                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // 点击“取消”后关闭对话框
                    dialog.cancel();
                })
                .show();

    }

    /**
     * 启动
     */
    public static void start(Context context, CorrectHomeWorkListBean.HomeWorkBean homeWorkBean) {
        Intent starter = new Intent(context, ReadActivity.class);
        // The homework is handed over through the static field, so it has to be assigned before
        // startActivity for onCreate/init to see it. The extra outlives the process.
        sHomeWorkBean = homeWorkBean;
        starter.putExtra("homeWorkBean", homeWorkBean);
        context.startActivity(starter);
    }

    /**
     * 批改下一份作业
     */
    private void markNext() {
        // Fetches the ids of the next homework to mark. On code 200 it builds a bean holding only
        // drawerId and homeworkId, opens a new ReadActivity with it and finishes this one. Any
        // other code shows the server's message, and a missing body shows a generic error.
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    RxToast.info("抱歉数据错误");
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    if (response == null || response.body() == null) {
                        RxToast.info("抱歉数据错误");
                    } else {
                        int code = JsonUtils.getErrorCode(response.body());
                        if (code == 200) {
                            try {
                                CorrectHomeWorkListBean.HomeWorkBean homeWorkBean = new CorrectHomeWorkListBean.HomeWorkBean();
                                // Integer.parseInt throws on a non-numeric id, and the catch below
                                // turns that into the generic error toast without opening
                                // anything.
                                homeWorkBean.setDrawerId(Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "drawerId")));
                                homeWorkBean.setHomeworkId(Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "homeworkId")));

                                // start() replaces the static bean before this instance finishes,
                                // so the new screen reads the next homework.
                                ReadActivity.start(ReadActivity.this, homeWorkBean);
                                finish();
                            } catch (Exception e) {
                                RxToast.info("抱歉数据错误");
                                e.printStackTrace();
                            }
                        } else {
                            RxToast.info(JsonUtils.getErrorMessage(response.body()));
                        }
                    }
                }
            }
        };

        // Only the current homeworkId is sent to choose the next one; drawerId is not passed.
        NetUtil.getInstance().getHomeWorkNext(sHomeWorkBean.getHomeworkId(), stringCallback);
    }
}
