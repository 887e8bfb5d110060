/*
 * Builds and submits a new activity from one form: a name, a remark, an activity form and
 * category, a stage and subject, a start and end time, a cover image, attachments, and the
 * participating orgs, users and groups. onCreate wires the form, and three network lookups fill
 * the two pickers and the static org and group lists that the chooser tiles wait for. The static
 * AddUsers, AddGroup and setOrgUser methods take selections from outside the instance and refill
 * the static adapters. Publishing uploads the cover, then each attachment, one at a time, keeping
 * each upload record in mUpdataBeans, and only then posts the whole form as one JSON string.
 * initButton re-evaluates after each edit whether publishing is allowed.
 */
package com.cynodex.youshiyun.ui.action.hair;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.databinding.ActivityHairActivitiesBinding;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNIBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NorgCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.vondear.rxui.view.dialog.RxDialogScaleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form values live in instance fields, while participant selections, their adapters and the loaded
 * org and group lists are static so that static methods can reach them. Those static members
 * therefore outlive a single activity and are shared by every instance of it.
 */
public class HairActivitiesActivity extends AppCompatActivity {

    /**
     * Request code for AddAccessaryActivity. For this code, onActivityResult reloads the
     * attachment list from AppApplication.files whatever the result code is.
     */
    public static final int KEY_SLECTTFILE = 0;
    // Handler messages for the progress dialog
    private static final int KEY_LOADING = 0;
    /**
     * Sent by PulishActivity once all uploads are done; it turns the upload dialog into a spinner
     * for the final post.
     */
    private static final int KEY_LOADING_TEXT = 1;
    /**
     * Sent after an upload error and after the post returns, on failure or on success, so the
     * dialog never stays up after the flow stops.
     */
    private static final int KEY_LOADED = 2;
    /**
     * Built once in initOption and shown from the end-time label; its selection sets endDate.
     */
    private TimePickerView mTimePickerViewEnd;
    /**
     * Replaced by getJoinPartData. The user add tile in ChooseAddAdapter refuses to open its
     * chooser while this list is empty.
     */
    public static List<NCNLBean> mOrgList = new ArrayList();
    /**
     * Appended to by getJoinPartData, one entry per group, with the group id written as text into
     * the code field. The group add tile waits until it is non-empty.
     */
    public static List<NCNLBean> mTrainGroup = new ArrayList();
    /**
     * Stays null until getActivityFrom gets a non-empty list; the form row checks for null and
     * shows a loading toast instead.
     */
    private OptionsPickerView oActivityway;
    /**
     * First picker column: one name per activity form, index-aligned with sActivityType1.
     */
    private List<String> sActivityType = new ArrayList<>();
    /**
     * Second picker column: for each form at the same index, the names of its categories.
     */
    private List<List<String>> sActivityType1 = new ArrayList<>();
    private TimePickerView mTimePickerViewStart;
    /**
     * The last list given to AddUsers. It is handed back to the chooser, and user-tile delete
     * buttons remove entries from it by name.
     */
    private static List<NCNLBean> mUser = new ArrayList<>();
    /**
     * The last list given to AddGroup. Group-tile delete buttons prune it, and initButton counts
     * it as a participant source.
     */
    private static List<NCNLBean> mGroup = new ArrayList<>();
    private AccessaryAdapter mAccessaryAdapter;
    /**
     * Group tiles: index 0 is the add tile with id -2, followed by the tiles that AddGroup builds.
     */
    public static ChooseAddAdapter mCgAdapter;
    public static ChooseAddAdapter mCuAdapter;
    /**
     * Users chosen through setOrgUser. PulishActivity appends their ids to regionString after the
     * org codes.
     */
    private static List<NorgCodeBean.Nuser> sNusers = new ArrayList<>();
    /**
     * Orgs chosen through setOrgUser. Their codes come first in regionString.
     */
    private static List<NorgCodeBean.Norg> sNorgs = new ArrayList<>();
    /**
     * Adapter of the user grid; it is created in initOption, so setOrgUser works only after an
     * instance has run onCreate.
     */
    public static ChooseOUserAdapter mChooseOUserAdapter;
    /**
     * Static and appended to in PulishActivity, which starts each from "". The chooser tiles in
     * ChooseAddAdapter reset them to "" too.
     */
    private static String regionString = "";
    private static String trainGroupString = "";
    private String actorType;
    private String grade;
    private ActivityHairActivitiesBinding bindingView;
    /**
     * The chosen cover, set in onActivityResult. The publish button refuses to start while it is
     * null.
     */
    private NFile mFCover;
    /**
     * A single dialog reused for every upload and for the final post; the Handler and UploadFile
     * show it, retitle it and hide it.
     */
    private ProgressDialog mDialog;
    /**
     * Whether the participant section is expanded; each click on its row flips it.
     */
    private boolean part = false;
    /**
     * Whether the time section is expanded.
     */
    private boolean timeShow = false;
    /**
     * Whether the attachment list is expanded; together with the attachment count it decides what
     * a click on the row does.
     */
    private boolean accessary = false;
    /**
     * First column of the stage/subject picker, index-aligned with Sxueke.
     */
    private List<String> Sxueduan = new ArrayList<>();
    private OptionsPickerView oXueDuanXueKe;
    /**
     * For each stage at the same index in Sxueduan, the names of its subjects.
     */
    private List<List<String>> Sxueke = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_hair_activities);
        setContentView(bindingView.getRoot());
        mDialog = new ProgressDialog(this);
        // Style 1 is ProgressDialog's horizontal bar, which uploadProgress fills as a percentage
        // out of 100.
        mDialog.setProgressStyle(1);
        // It cannot be dismissed by the user, so only KEY_LOADED or the next upload step changes
        // it.
        mDialog.setCancelable(false);
        // The permission and network prompts come before initView, which starts the network loads
        // and enables the listeners.
        initPermission();
        initNetStatu();
        initView();

    }

    /**
     * initOption must run before anything calls AddGroup or setOrgUser, because it creates the
     * static adapters they fill. initButton runs last, while all text fields are still "", so
     * publishing starts disabled.
     */
    private void initView() {
        initToolbar();
        initCover();
        initOption();
        initData();
        initButton();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. Confirming also clears the pending cover and attachment lists held
        // in AppApplication, so the next form starts empty. The negative button confirms, and the
        // positive button only closes the dialog.
        AlertDialog cannclaDailoge = new AlertDialog.Builder(this).setCancelable(true).setMessage(getString(R.string.sure_cancle)).setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppApplication.Picfiles.clear();
                AppApplication.files.clear();
                HairActivitiesActivity.this.finish();
            }
        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        cannclaDailoge.show();
    }

    private void initNetStatu() {
        // The whole check is skipped once AppApplication.needChexkNet is false.
        if (AppApplication.needChexkNet) {
            // With no usable connection, the dialog offers the system wireless settings;
            // dismissing it leaves the form usable but the loads will report errors.
            if (!RxNetTool.isAvailable(this)) {// 没有打开
                final AlertDialog lRxDialog = new AlertDialog.Builder(this).create();
                lRxDialog.setTitle("当前网络不可用！");
                lRxDialog.setMessage("前往网络设置，进行设置？");
                lRxDialog.setCancelable(false);
                lRxDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                lRxDialog.setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxNetTool.openWirelessSettings(HairActivitiesActivity.this);
                    }
                });
                lRxDialog.show();
            } else if (!RxNetTool.isWifi(this)) {// 打开的是非WIFI
                final AlertDialog lRxDialog = new AlertDialog.Builder(this).create();
                lRxDialog.setTitle("当前处于非Wifi状态，是否继续？");
                lRxDialog.setCancelable(false);
                lRxDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "没事我的流量多！", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting mobile data turns off the flag, so later runs of this method
                        // show neither dialog.
                        AppApplication.needChexkNet = false;
                        dialog.cancel();
                    }
                });
                lRxDialog.setButton(DialogInterface.BUTTON_POSITIVE, "去设置网络", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxNetTool.openWirelessSettings(HairActivitiesActivity.this);
                    }
                });
                lRxDialog.show();
            }
        }
    }

    /**
     * Three independent requests. Their callbacks may arrive in any order, and each picker becomes
     * usable only when its own callback has run.
     */
    private void initData() {
        getJoinPartData();
        getActivityFrom();
        getSubjectData();
        // 学段数据学科
    }

    private void getSubjectData() {
        NetUtil.getInstance().getEduInfo(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                // Each stage entry holds its subjects in getList(); names go into the picker
                // columns, and codes are read back from lData on selection.
                final List<NCNLBean> lData = response.body().data;
                // For example, data [{P: [M, E]}, {Q: [F]}] gives Sxueduan [P, Q] and Sxueke [[M,
                // E], [F]].
                for (int a = 0; a < lData.size(); a++) {
                    NCNLBean lNCNLBean = lData.get(a);
                    Sxueduan.add(lNCNLBean.getName());
                    List<String> lStrings = new ArrayList<>();
                    List<NCNLBean> lList = lNCNLBean.getList();
                    for (int b = 0; b < lList.size(); b++) {
                        //noinspection UnnecessaryLocalVariable
                        NCNLBean lNCNLBean1 = lList.get(b);
                        lStrings.add(lNCNLBean1.getName());
                    }
                    Sxueke.add(lStrings);
                }
                // The listener looks the codes up in lData by the chosen indexes, because the
                // string lists hold only names. For instance, choosing (0, 1) in the example above
                // shows "P/E" and stores E's code in subjectString.
                oXueDuanXueKe = new OptionsPickerBuilder(HairActivitiesActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //noinspection ConstantConditions
                        bindingView.tvXXueduanxueke.setVisibility(View.GONE);
                        bindingView.tvShowXueduanxueke.setText(lData.get(options1).getName() + "/" + lData.get(options1).getList().get(options2).getName());
                        subjectString = lData.get(options1).getList().get(options2).getCode();
                    }
                }).setTitleText("请选择学段学科").build();
                // With no stages the picker is still built but gets no options, so a click opens
                // it empty instead of showing the loading toast.
                if (Sxueduan.size() > 0 && Sxueke.size() > 0) {
                    oXueDuanXueKe.setPicker(Sxueduan, Sxueke);
                }
            }
        });
    }

    private void getActivityFrom() {
        NetUtil.getInstance().getActivityStyle(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                final List<NCNLBean> lData = response.body().data;
                // An empty list means the account may not publish, and the message says so.
                // oActivityway stays null, so the form row keeps answering with the loading toast.
                if (RxDataTool.isEmpty(lData)) {
                    AlertDialog lAlertDialog = new AlertDialog.Builder(HairActivitiesActivity.this).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    lAlertDialog.setTitle("提示：");
                    lAlertDialog.setCancelable(false);
                    lAlertDialog.setMessage("你没有发活动的权限！");
                    lAlertDialog.show();
                } else {
                    // Fills the two columns in step. Entry i of sActivityType and entry i of
                    // sActivityType1 describe the same form.
                    for (int i = 0; i < lData.size(); i++) {
                        NCNLBean lNCNLBean = lData.get(i);
                        List<NCNLBean> lList = lNCNLBean.getList();
                        List<String> stype = new ArrayList<>();
                        for (int a = 0; a < lList.size(); a++) {
                            //noinspection UnnecessaryLocalVariable
                            NCNLBean lNCNLBean1 = lList.get(a);
                            stype.add(lNCNLBean1.getName());
                        }
                        sActivityType1.add(stype);
                        sActivityType.add(lNCNLBean.getName());
                    }
                    oActivityway = new OptionsPickerBuilder(HairActivitiesActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // formId and classfyId are codes taken from lData, not the names
                            // shown. Both are required by initButton, and both are sent as-is by
                            // PulishActivity.
                            formId = lData.get(options1).getCode();
                            String form = lData.get(options1).getName();
                            classfyId = lData.get(options1).getList().get(options2).getCode();
                            String classfy = lData.get(options1).getList().get(options2).getName();
                            bindingView.tvActivityWay.setText(form + "/" + classfy);
                            bindingView.tvXactivityWay.setVisibility(View.GONE);
                        }
                    }).setTitleText("请选择活动形式").build();
                    oActivityway.setPicker(sActivityType, sActivityType1);
                }
            }
        });
    }

    /**
     * Loads the two sources that the add tiles wait for: orgs for the user chooser, groups for the
     * group chooser.
     */
    private void getJoinPartData() {
        NetUtil.getInstance().getOrgList(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                // Replaces the static reference, so all later reads see the new list.
                mOrgList = response.body().data;
            }
        });
        NetUtil.getInstance().getTrainGroup(new NetCacheCallback<NetCacheBean<List<NNIBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NNIBean>>> response) {
                // Each group becomes an NCNLBean so the group chooser can use the same bean type
                // as the org list. For example, id 12 becomes code "12".
                List<NNIBean> lData = response.body().data;
                for (int i = 0; i < lData.size(); i++) {
                    NNIBean lNNIBean = lData.get(i);
                    NCNLBean lBean = new NCNLBean();
                    lBean.setName(lNNIBean.getName());
                    lBean.setCode(lNNIBean.getId() + "");
                    mTrainGroup.add(lBean);
                }
            }
        });
    }

    /**
     * Asks for camera and storage access. initCover calls it again before each cover choice, in
     * case the first request was refused.
     */
    private void initPermission() {

        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .initPermission();
    }

    private void initOption() {
        // 输入文本
        bindingView.etActivityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text: input made only of spaces counts as empty and brings the hint row
                // back.
                String lTrim = s.toString().trim();
                if (RxDataTool.isEmpty(lTrim)) {
                    bindingView.llTvName.setVisibility(View.VISIBLE);
                } else {
                    bindingView.llTvName.setVisibility(View.GONE);
                    activityName = lTrim;
                }
                // Re-evaluates publishing after every keystroke.
                initButton();
            }
        });
        bindingView.etActivityManeage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String lTrim = s.toString().trim();
                if (RxDataTool.isEmpty(lTrim)) {
                    bindingView.llActivityManager.setVisibility(View.VISIBLE);
                } else {
                    bindingView.llActivityManager.setVisibility(View.GONE);
                    remark = lTrim;
                }
                initButton();
            }
        });
        // 部门选择
        AddBean lBean = new AddBean();
        lBean.setId(-2);
        mCgAdapter = new ChooseAddAdapter();
        mCgAdapter.add(lBean);
        // The user grid has five tiles per row and the group grid has three.
        bindingView.rvChooseJionUser.setLayoutManager(new GridLayoutManager(this, 5));
        bindingView.rvChooseJionUser.setHasFixedSize(true);
        mChooseOUserAdapter = new ChooseOUserAdapter();
        // Puts an empty OUBean at index 0, which ChooseOUserAdapter draws as the add-user tile.
        mChooseOUserAdapter.init();
        bindingView.rvChooseJionUser.setAdapter(mChooseOUserAdapter);
        bindingView.rvChooseJionGroup.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvChooseJionGroup.setHasFixedSize(true);

        bindingView.rvChooseJionGroup.setAdapter(mCgAdapter);
        bindingView.llJionPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxKeyboardTool.hideSoftInput(HairActivitiesActivity.this);
                // Expanding turns the arrow to 90 degrees and swaps the hint for the long-press
                // help text.
                if (!part) {
                    bindingView.ivRightJionPart.animate().setDuration(100).rotation(90).start();
                    bindingView.llChooseJionPart.setVisibility(View.VISIBLE);
                    bindingView.tvXjionPart.setVisibility(View.VISIBLE);
                    bindingView.tvXjionPart.setText("(长按头像区域删除)");
                    bindingView.tvXjionPart.setTextColor(getResources().getColor(R.color.gray));
                    part = true;
                } else {
                    bindingView.ivRightJionPart.animate().setDuration(100).rotation(0).start();
                    // On collapse, the hint is hidden only when users, orgs and groups are all
                    // non-empty; otherwise the hint shows again.
                    if (!RxDataTool.isEmpty(sNusers) && !RxDataTool.isEmpty(sNorgs) && !RxDataTool.isEmpty(mGroup)) {
                        bindingView.tvXjionPart.setVisibility(View.GONE);
                    } else {
                        bindingView.tvXjionPart.setVisibility(View.VISIBLE);
                        bindingView.tvXjionPart.setText("*");
                        bindingView.tvXjionPart.setTextColor(getResources().getColor(R.color.red));
                    }
                    bindingView.llChooseJionPart.setVisibility(View.GONE);
                    part = false;
                }
                initButton();
            }
        });
        bindingView.llActivityWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oActivityway == null) {
                    RxToast.info("活动种类信息正在加载中，请稍后再试！");
                } else {
                    oActivityway.show();
                }
            }
        });
        bindingView.llXueduanxueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oXueDuanXueKe == null) {
                    RxToast.info("学段学科数据正在加载中，请稍后再试！");
                } else {
                    oXueDuanXueKe.show();
                }
            }
        });
        // Start-time picker. Its flag array shows year, month, day, hour and minute columns and
        // hides the last one, seconds.
        mTimePickerViewStart = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is stored as text through CommonUtils.foromtData and sent as
                // startDateStr.
                startDate = CommonUtils.foromtData(date);
                bindingView.tvStartTime.setText("" + startDate);
                initButton();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(getString(R.string.settingstarttime))
                .setCancelText(getString(R.string.cancle)).setSubmitText(getString(R.string.sure)).build();
        mTimePickerViewEnd = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = CommonUtils.foromtData(date);
                bindingView.tvEndTime.setText("" + endDate);
                initButton();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(getString(R.string.settingendtime))
                .setCancelText(getString(R.string.cancle)).setSubmitText(getString(R.string.sure)).build();
        bindingView.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePickerViewStart.show();
            }
        });
        bindingView.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePickerViewEnd.show();
            }
        });
        bindingView.llSettingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding always hides the time hint. Collapsing shows it again only if either
                // date is still "".
                if (!timeShow) {
                    bindingView.tvXsettingTime.setVisibility(View.GONE);
                    bindingView.ivRinghtSettingtme.animate().setDuration(100).rotation(90).start();
                    bindingView.llTimeShow.setVisibility(View.VISIBLE);
                    timeShow = true;
                } else {
                    if (RxDataTool.isEmpty(startDate) || RxDataTool.isEmpty(endDate)) {
                        bindingView.tvXsettingTime.setVisibility(View.VISIBLE);
                    }
                    bindingView.ivRinghtSettingtme.animate().setDuration(100).rotation(0).start();
                    bindingView.llTimeShow.setVisibility(View.GONE);
                    timeShow = false;
                }
            }
        });
        // 附件部分
        mAccessaryAdapter = new AccessaryAdapter();
        bindingView.lvAccessary.setAdapter(mAccessaryAdapter);
        bindingView.llAccessory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First click with no attachments opens the picker and expands the list. With
                // attachments, a click expands or collapses the list without opening the picker.
                if (mAccessaryAdapter.getCount() == 0 && !accessary) {
                    startActivityForResult(new Intent(HairActivitiesActivity.this, AddAccessaryActivity.class), KEY_SLECTTFILE);
                    bindingView.ivRinghtAccessary.animate().setDuration(100).rotation(90).start();
                    bindingView.lvAccessary.setVisibility(View.VISIBLE);
                    bindingView.llAddAccessagy.setVisibility(View.VISIBLE);
                    accessary = true;
                } else if (!accessary) {
                    bindingView.ivRinghtAccessary.animate().setDuration(100).rotation(90).start();
                    bindingView.llAddAccessagy.setVisibility(View.VISIBLE);
                    bindingView.lvAccessary.setVisibility(View.VISIBLE);
                    accessary = true;
                } else {
                    bindingView.ivRinghtAccessary.animate().setDuration(100).rotation(0).start();
                    bindingView.llAddAccessagy.setVisibility(View.GONE);
                    bindingView.lvAccessary.setVisibility(View.GONE);
                    accessary = false;
                }
            }
        });
        bindingView.llAddAccessagy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add row is visible only while the list is expanded, and it always opens the
                // picker.
                startActivityForResult(new Intent(HairActivitiesActivity.this, AddAccessaryActivity.class), KEY_SLECTTFILE);

            }
        });
    }

    /**
     * Keeps pBeans as mUser and turns each bean into a user tile (id 1, num parsed from its code),
     * with an add tile (id -1) placed first. For example, [{name N, code "7"}] gives [add, N/7]. A
     * code that is null or not a number throws NumberFormatException.
     */
    public static void AddUsers(List<NCNLBean> pBeans) {
        mUser = pBeans;
        List<AddBean> lAddBeanList = new ArrayList<>();
        for (int a = 0; a < pBeans.size(); a++) {
            NCNLBean b = pBeans.get(a);
            AddBean lAddBean = new AddBean();
            lAddBean.setName(b.getName());
            lAddBean.setId(1);
            lAddBean.setNum(new Integer(b.getCode()));
            lAddBeanList.add(lAddBean);
        }
        AddBean lAddBean = new AddBean();
        lAddBean.setId(-1);
        lAddBeanList.add(0, lAddBean);
        // The list always holds at least the add tile, so addAll, which ignores empty lists,
        // always takes it.
        mCuAdapter.addAll(lAddBeanList);
    }

    /**
     * Same as AddUsers, but for groups: tiles get id 2, the add tile gets id -2, and the tiles go
     * to mCgAdapter, whose nums later become trainGroupString.
     */
    public static void AddGroup(List<NCNLBean> pBeans) {
        mGroup = pBeans;
        List<AddBean> lAddBeanList = new ArrayList<>();
        for (int a = 0; a < pBeans.size(); a++) {
            NCNLBean b = pBeans.get(a);
            AddBean lAddBean = new AddBean();
            lAddBean.setName(b.getName());
            lAddBean.setId(2);
            lAddBean.setNum(new Integer(b.getCode()));
            lAddBeanList.add(lAddBean);
        }
        AddBean lAddBean = new AddBean();
        lAddBean.setId(-2);
        lAddBeanList.add(0, lAddBean);
        mCgAdapter.addAll(lAddBeanList);
    }

    private void initCover() {
        // The empty-cover row and the edit icon both open the image chooser dialog; its results
        // come back through onActivityResult with request code 5001 or 5002.
        bindingView.llChooseCover.setOnClickListener(v -> {
            initPermission();
            RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(HairActivitiesActivity.this, RxDialogChooseImage.LayoutType.TITLE);
            dialogChooseImage.show();
        });
        bindingView.ivCover.setOnClickListener(v -> {

            // Tapping the cover opens a zoomable preview, and only once a cover has been chosen.
            if (mFCover != null) {
                RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(this);
                rxDialogScaleView.setImage(mFCover.getPath(), true);
                rxDialogScaleView.show();
            }
        });
        bindingView.ivEditCover.setOnClickListener(v -> {
            RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
            dialogChooseImage.show();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case KEY_SLECTTFILE:
                // Runs for every result of the attachment picker, including cancel. setData keeps
                // the list reference, so the adapter and AppApplication.files share one list from
                // here on.
                mAccessaryAdapter.setData(AppApplication.files);
                break;
            // photo taken with the camera
            case 5001:
                if (resultCode == RESULT_OK) {
                    // Hides the empty-cover placeholder so the chosen image shows in its place.
                    bindingView.llChooseCover.setVisibility(View.GONE);
                    // The camera result carries no data; the path comes from
                    // RxPhotoTool.imageUriFromCamera instead.
                    String lRealFilePath = RxPhotoTool.getRealFilePath(this, RxPhotoTool.imageUriFromCamera);
                    mFCover = new NFile(lRealFilePath);
                    GlideApp.with(this)
                            .load(mFCover)
                            .fitCenter()
                            .error(R.drawable.ic_erro)
                            .fallback(R.drawable.ic_erro)
                            .into(bindingView.ivCover);
                }
                break;
            // image picked from the gallery
            case 5002:
                if (resultCode == RESULT_OK) {
                    bindingView.llChooseCover.setVisibility(View.GONE);
                    // A gallery result is read from data.getData(), so it relies on data being
                    // present when the result is RESULT_OK.
                    String lRealFilePath = RxFileTool.getFilePhotoFromUri(this, data.getData()).getPath();
                    Log.e("lRealFilePath", "onActivityResult: " + lRealFilePath);
                    mFCover = new NFile(lRealFilePath);
                    GlideApp.with(this)
                            .load(mFCover)
                            .fitCenter()
                            .error(R.drawable.pic_load_faild)
                            .fallback(R.drawable.pic_load_faild)
                            .into(bindingView.ivCover);
                }
                break;
        }
        // Runs for every request code, cancelled results included. It does not look at the cover,
        // which is checked only when publish is clicked.
        initButton();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initToolbar() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        bindingView.title.setText(getResources().getString(R.string.publish_activity));
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Both the navigation icon and the cancel text go through the same leave confirmation as
        // the back key.
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HairActivitiesActivity.this.onBackPressed();
            }
        });
        bindingView.tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HairActivitiesActivity.this.onBackPressed();
            }
        });
        bindingView.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFCover == null) {
                    RxToast.warning("请添加封面");
                } else {
                    // Disabling the button stops a second tap from starting a parallel upload. It
                    // is enabled again by an upload error or by the post callback.
                    bindingView.btnPublish.setEnabled(false);
                    mHandler.sendEmptyMessage(KEY_LOADING);
                    // The cover goes through AppApplication.Picfiles, so its UpdataBean is first
                    // in mUpdataBeans and therefore first in fileJson. A retry keeps the records
                    // already uploaded and uploads only what is left: a cover whose upload failed
                    // is still in Picfiles, and one already uploaded is not sent again.
                    if (mUpdataBeans.isEmpty() && !AppApplication.Picfiles.contains(mFCover)) {
                        AppApplication.Picfiles.add(mFCover);
                    }
                    // Stages run strictly in order: cover list, then attachment list, then the
                    // post. oNext fires only when a list has been fully uploaded, so an upload
                    // error stops the chain at that file.
                    UploadFile(AppApplication.Picfiles, new HairAriticleActivity.FelishCallback() {
                        @Override
                        public void oNext() {
                            AppApplication.Picfiles.clear();
                            UploadFile(AppApplication.files, new HairAriticleActivity.FelishCallback() {
                                @Override
                                public void oNext() {
                                    AppApplication.files.clear();
                                    // The attachment rows are cleared so the screen matches the
                                    // now-empty attachment list.
                                    mAccessaryAdapter.clear();
                                    PulishActivity();
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    /**
     * Publishing needs all six text values non-empty and at least one participant source. For
     * example, name, remark, form, category and both dates set, with sNorgs holding one org,
     * enables the button. The same values with users, orgs and groups all empty keep it disabled.
     * The subject is not required.
     */
    public void initButton() {
        // These fields start as "" and are only ever assigned strings, so equals can be called on
        // them directly.
        if (activityName.equals("") || remark.equals("") || classfyId.equals("") || formId.equals("") || startDate.equals("") || endDate.equals("")) {
            bindingView.btnPublish.setEnabled(false);
        } else {
            if (RxDataTool.isEmpty(sNusers) && RxDataTool.isEmpty(sNorgs) && RxDataTool.isEmpty(mGroup)) {
                bindingView.btnPublish.setEnabled(false);
            } else {
                bindingView.btnPublish.setEnabled(true);
            }
        }
    }

    private void PulishActivity() {
        mHandler.sendEmptyMessage(KEY_LOADING_TEXT);
        // Resets both strings so that a retry after a failed post does not append to the previous
        // run's text.
        regionString = "";
        trainGroupString = "";
        // Org codes come first, each followed by a comma, then user ids, with no comma after the
        // last one. For example, orgs a, b and users 7, 9 give "a,b,7,9". With no users the text
        // ends in a comma, as in "a,b,".
        for (int a = 0; a < sNorgs.size(); a++) {

            NorgCodeBean.Norg lNorg = sNorgs.get(a);
            regionString = regionString + lNorg.getOrgCode() + ",";
        }
        for (int b = 0; b < sNusers.size(); b++) {

            NorgCodeBean.Nuser lNuser = sNusers.get(b);
            String code = String.valueOf(lNuser.getUserId());
            if (b == sNusers.size() - 1) {
                regionString = regionString + code;
            } else {
                regionString = regionString + code + ",";
            }
        }
        // Joins String.valueOf(getNum()) of every chosen group in mCgAdapter, in adapter order.
        // The add tile at position 0 has no num and is skipped.
        List<AddBean> lData = mCgAdapter.getData();
        // For example, tiles [add, 3, 5] give "3,5", and the add tile on its own gives "".
        for (int b = 0; b < lData.size(); b++) {
            if (lData.get(b).getNum() == null) {
                continue;
            }

            String code = String.valueOf(lData.get(b).getNum());
            if (b == lData.size() - 1) {
                trainGroupString = trainGroupString + code;
            } else {
                trainGroupString = trainGroupString + code + ",";
            }
        }
        Gson lGson = new Gson();
        // Holds every upload record collected since the activity started, including those from
        // earlier failed attempts, in upload order with the cover first.
        fileJson = lGson.toJson(mUpdataBeans);
        Map<String, String> activityMap = new HashMap<>();
        // Emoji are filtered out of the two free-text values only; codes and dates are sent
        // unchanged.
        activityMap.put("activityName", CommonUtils.filterEmoji(activityName));
        activityMap.put("remark", CommonUtils.filterEmoji(remark));
        activityMap.put("classfyId", classfyId);
        activityMap.put("formId", formId);
        activityMap.put("fileJson", fileJson);
        activityMap.put("subjectString", subjectString);
        activityMap.put("startDateStr", startDate);
        activityMap.put("endDateStr", endDate);
        activityMap.put("regionString", regionString);
        activityMap.put("grade", grade);
        activityMap.put("actorType", actorType);
        activityMap.put("trainGroupString", trainGroupString);
        // The whole form goes out as one JSON object string in a single argument.
        String lS = lGson.toJson(activityMap);
        // DialogCallback shows its own "submitting" dialog, separate from mDialog, which
        // KEY_LOADING_TEXT has just turned into a spinner.
        NetUtil.getInstance().postActivity(lS, new DialogCallback<NetCacheBean<String>>(this, "提交中……") {

            @Override
            public void onNetCallErro(String errString) {
                // On failure, the uploaded records stay in mUpdataBeans, so the next publish tap
                // skips the uploads and posts again.
                bindingView.btnPublish.setEnabled(true);
                mHandler.sendEmptyMessage(KEY_LOADED);
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(final Response<NetCacheBean<String>> response) {
                mHandler.sendEmptyMessage(KEY_LOADED);
                bindingView.btnPublish.setEnabled(true);
                // A reply containing "http" counts as success: it is opened as a page and this
                // screen closes. Any other reply text is shown as an error, and the form stays
                // open.
                if (response.body().data.contains("http")) {
                    RxToast.info("提交成功！");
                    WebViewActivity.loadUrl(HairActivitiesActivity.this, response.body().data, null);
                    HairActivitiesActivity.this.finish();
                } else {
                    RxToast.error(response.body().data);
                }
            }
        });
    }

    /**
     * Adopts both lists as they are given, without copying, and shows orgs first, then users. For
     * example, two orgs and one user give four tiles, counting the add tile that setOUBeans
     * inserts at index 0.
     */
    public static void setOrgUser(List<NorgCodeBean.Norg> pNorgs, List<NorgCodeBean.Nuser> pNusers) {
        List<OUBean> mOUBeans = new ArrayList<>();
        sNorgs = pNorgs;
        sNusers = pNusers;
        for (int a = 0; a < sNorgs.size(); a++) {
            NorgCodeBean.Norg lNorg = pNorgs.get(a);
            mOUBeans.add(new OUBean(lNorg));

        }
        for (int b = 0; b < sNusers.size(); b++) {
            NorgCodeBean.Nuser lNuser = sNusers.get(b);
            mOUBeans.add(new OUBean(lNuser));
        }
        mChooseOUserAdapter.setOUBeans(mOUBeans);
    }

    /**
     * Uploads pFiles head first and calls itself after each success, so files go up one at a time.
     * For example, [c, d] uploads c, removes it, records its bean, then does the same for d and
     * finally calls oNext on the empty list. After an error, the failed file stays at the head for
     * the next attempt.
     */
    private void UploadFile(final List<NFile> pFiles, final HairAriticleActivity.FelishCallback pCallback) {
        // A null or empty list skips straight to the next stage, so a form without attachments
        // still reaches the post.
        if (pFiles == null || pFiles.size() <= 0) {
            pCallback.oNext();
        } else {
            mDialog.setTitle("文件:" + pFiles.get(0).getName() + "上传中……");
            // The same dialog carries on across files, so it is shown only if it is not already
            // up.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            NetUtil.getInstance().UploadFile(pFiles.get(0), new NUpdatBeanCallback() {
                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    // Removes from the caller's list, so the AppApplication lists shrink as
                    // uploads succeed. After a failure they hold exactly the files still to be
                    // sent.
                    pFiles.remove(pFiles.get(0));
                    mUpdataBeans.add(response.body());
                    UploadFile(pFiles, pCallback);
                }

                @Override
                public void onError(Response<UpdataBean> response) {
                    // An error re-enables publishing and hides the dialog; the recursion stops
                    // here because nothing calls UploadFile again.
                    RxToast.error(response.message());
                    bindingView.btnPublish.setEnabled(true);
                    mHandler.sendEmptyMessage(KEY_LOADED);
                    super.onError(response);
                }

                @Override
                public void uploadProgress(Progress progress) {
                    String speed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                    mDialog.setMessage(String.format("%s/s", speed) + "   " + pFiles.get(0).getName() + "……");
                    mDialog.setMax(100);
                    // The fraction is scaled to the 0–100 range set by setMax and truncated by the
                    // int cast. For example, 0.425 shows as 42.
                    mDialog.setProgress((int) (progress.fraction * 100));
                    super.uploadProgress(progress);

                }
            });
        }
    }

    private String activityName = "";
    private String remark = "";
    private String classfyId = "";
    private String formId = "";
    /**
     * Only ever appended to in this class. The publish click uses its emptiness to tell a first
     * attempt from a retry.
     */
    private List<UpdataBean> mUpdataBeans = new ArrayList<>();
    private String fileJson = "";
    private String startDate = "";
    private String endDate = "";
    private String subjectString = "";
    /**
     * Created during activity construction on the main thread, so messages sent from network
     * callbacks run dialog changes on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case KEY_LOADING:
                    // Shows the upload dialog if it is not already up.
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                    break;
                case KEY_LOADED:
                    if (mDialog.isShowing()) {
                        mDialog.cancel();
                    }
                    break;
                // Works whether or not the dialog is already showing: both branches set the
                // spinner style and the title, and only the closed case shows it.
                case KEY_LOADING_TEXT:
                    if (mDialog.isShowing()) {
                        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mDialog.setTitle("数据上传中……");
                    } else {
                        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mDialog.setTitle("数据上传中……");
                        mDialog.show();
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Holds either an org or a user. The one with both fields null is the add tile at index 0.
     */
    private static class OUBean {
        private NorgCodeBean.Norg mNorg;
        private NorgCodeBean.Nuser mNuser;

        public OUBean() {
        }

        public NorgCodeBean.Norg getNorg() {
            return mNorg;
        }

        public void setNorg(NorgCodeBean.Norg pNorg) {
            mNorg = pNorg;
        }

        public NorgCodeBean.Nuser getNuser() {
            return mNuser;
        }

        public void setNuser(NorgCodeBean.Nuser pNuser) {
            mNuser = pNuser;
        }

        public OUBean(NorgCodeBean.Norg pNorg) {
            mNorg = pNorg;
        }

        public OUBean(NorgCodeBean.Nuser pNuser) {
            mNuser = pNuser;
        }
    }

    /**
     * Draws the user grid: index 0 opens the user chooser, and the other tiles show an org initial
     * or a user photo, with a shared delete mode.
     */
    public class ChooseOUserAdapter extends android.support.v7.widget.RecyclerView.Adapter<CuHolder> {

        private List<OUBean> mOUBeans = new ArrayList<>();
        /**
         * A single flag for all tiles: a long press on any tile shows or hides every delete icon.
         */
        private boolean canDelete = false;

        public void init() {
            mOUBeans.add(0, new OUBean());
            notifyDataSetChanged();
        }

        /**
         * An empty input resets the grid to just the add tile. Otherwise the given list is adopted
         * and the tile is inserted at index 0, which shifts every item by one.
         */
        public void setOUBeans(List<OUBean> pOUBeans) {
            if (RxDataTool.isEmpty(pOUBeans)) {
                mOUBeans.clear();
                mOUBeans.add(0, new OUBean());
            } else {
                mOUBeans = pOUBeans;
                mOUBeans.add(0, new OUBean());
            }
            notifyDataSetChanged();
        }

        @Override
        public CuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = View.inflate(HairActivitiesActivity.this, R.layout.layout_add_user_item, null);
            return new CuHolder(lView);
        }

        @Override
        public void onBindViewHolder(CuHolder holder, int position) {
            final OUBean lOUBean = mOUBeans.get(position);
            // Position 0 is always the add tile, whatever bean sits there.
            if (position == 0) {
                holder.mLlUser.setVisibility(View.VISIBLE);
                holder.mLlGroup.setVisibility(View.GONE);
                holder.mIvAddUserItem.setVisibility(View.VISIBLE);
                holder.mTvpic.setVisibility(View.GONE);
                holder.mIvDeletU.setVisibility(View.GONE);
                holder.mTvNameAddItem.setText("自定义用户");
                holder.mIvAddUserItem.setImageDrawable(holder.rootView.getContext().getResources().getDrawable(R.drawable.tianjia));
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current static selections so the chooser starts from them.
                        NChooseUserActivity.start(v.getContext(), sNorgs, sNusers);
                    }
                });
            } else {

                final NorgCodeBean.Norg lNorg = lOUBean.getNorg();
                final NorgCodeBean.Nuser lNuser = lOUBean.getNuser();

                // A tile with an org shows the org's first character as a text avatar; any other
                // tile is treated as a user and loads that user's photo.
                if (!RxDataTool.isEmpty(lNorg)) {
                    holder.mLlUser.setVisibility(View.VISIBLE);
                    holder.mLlGroup.setVisibility(View.GONE);
                    holder.mTvpic.setVisibility(View.VISIBLE);
                    // charAt(0) needs a non-empty org name.
                    String s = "" + lNorg.getOrgName().charAt(0);
                    holder.mTvpic.setText(s);
                    holder.mIvAddUserItem.setVisibility(View.GONE);
                    holder.mTvNameAddItem.setText(lNorg.getOrgName());
                } else {
                    holder.mLlUser.setVisibility(View.VISIBLE);
                    holder.mLlGroup.setVisibility(View.GONE);
                    holder.mTvpic.setVisibility(View.GONE);
                    holder.mIvAddUserItem.setVisibility(View.VISIBLE);
                    CommonUtils.loadHeadImag(holder.rootView.getContext(), lNuser.getPhoto(), holder.mIvAddUserItem);
                    holder.mTvNameAddItem.setText(lNuser.getName());
                }
                holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        canDelete = !canDelete;
                        notifyDataSetChanged();
                        return true;
                    }
                });
                if (canDelete) {
                    holder.mIvDeletU.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvDeletU.setVisibility(View.GONE);
                }
                // Deleting removes the entry from the static selection list and from the grid, so
                // PulishActivity will no longer send it.
                holder.mIvDeletU.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!RxDataTool.isEmpty(lNorg)) {
                            sNorgs.remove(lNorg);
                        }
                        if (!RxDataTool.isEmpty(lNuser)) {
                            sNusers.remove(lNuser);
                        }
                        mOUBeans.remove(lOUBean);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mOUBeans.size();
        }
    }

    /**
     * Draws add tiles (num null, id -1 for users or -2 for groups) and chosen tiles (id 1 for
     * users, id 2 for groups) from one list. The users and groups have separate delete modes.
     */
    public class ChooseAddAdapter extends android.support.v7.widget.RecyclerView.Adapter<CuHolder> {

        private List<AddBean> data = new ArrayList<>();
        /**
         * Delete mode for user tiles; mCdg below is the one for group tiles. A long press flips
         * the matching flag.
         */
        private boolean mCdu = false;
        private boolean mCdg = false;

        /**
         * An empty or null list is ignored, so the current tiles stay. A non-empty list replaces
         * the current one by reference.
         */
        public void addAll(List<AddBean> pList) {
            if (!RxDataTool.isEmpty(pList)) {
                data = pList;
                notifyDataSetChanged();
            }
        }

        public List<AddBean> getData() {
            return data;
        }

        /**
         * Removes the bean and redraws, but only if it is present.
         */
        public void delete(AddBean pAddBean) {
            if (data.contains(pAddBean)) {
                data.remove(pAddBean);
                notifyDataSetChanged();
            }
        }

        public void clear() {
            data.clear();
        }

        public void add(AddBean addbean) {
            data.add(addbean);
            notifyDataSetChanged();
        }

        @Override
        public CuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = View.inflate(HairActivitiesActivity.this, R.layout.layout_add_user_item, null);
            return new CuHolder(lView);
        }

        @Override
        public void onBindViewHolder(final CuHolder holder, int position) {

            final AddBean lAddBean = data.get(position);
            if (lAddBean.getNum() == null) {
                if (lAddBean.getId() == -1) {
                    holder.mTvpic.setVisibility(View.GONE);
                    holder.mIvDeletU.setVisibility(View.GONE);
                    holder.mIvDeletG.setVisibility(View.GONE);
                    holder.mLlGroup.setVisibility(View.GONE);
                    holder.mLlUser.setVisibility(View.VISIBLE);
                    holder.mIvAddUserItem.setVisibility(View.VISIBLE);
                    holder.mIvAddUserItem.setImageResource(R.drawable.tianjia);
                    holder.mTvNameAddItem.setText("自定义用户");
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens only once the org list has loaded. The tiles are dropped
                            // without a redraw, and the list stays empty until AddUsers supplies a
                            // new one.
                            if (mOrgList != null && mOrgList.size() > 0) {
                                data.clear();
                                regionString = "";
                                new ChoosePartActivity().start(HairActivitiesActivity.this, 1, mUser);
                            } else {
                                RxToast.info("用户数据正在加载中，请稍后再试！");
                            }
                        }
                    });
                }
                if (lAddBean.getId() == -2) {
                    holder.mIvDeletU.setVisibility(View.GONE);
                    holder.mIvDeletG.setVisibility(View.GONE);
                    holder.mTvpic.setVisibility(View.GONE);
                    holder.mLlGroup.setVisibility(View.GONE);
                    holder.mLlUser.setVisibility(View.VISIBLE);
                    holder.mIvAddUserItem.setVisibility(View.VISIBLE);
                    holder.mIvAddUserItem.setImageResource(R.drawable.tianjia);
                    holder.mTvNameAddItem.setText("选择研修社群");
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same gate for groups: it waits for mTrainGroup, clears the tiles and
                            // resets trainGroupString before passing type 2 and the current
                            // mGroup.
                            if (mTrainGroup != null && mTrainGroup.size() > 0) {
                                data.clear();
                                trainGroupString = "";
                                new ChoosePartActivity().start(HairActivitiesActivity.this, 2, mGroup);
                            } else {
                                RxToast.info("用户组数据正在加载中，请稍后再试！");
                            }
                        }
                    });
                }
            } else {
                // A user tile shows the name's first character as a text avatar, so the name must
                // be non-empty.
                if (lAddBean.getId() == 1) {
                    holder.mIvAddUserItem.setVisibility(View.GONE);
                    holder.mLlUser.setVisibility(View.VISIBLE);
                    holder.mTvpic.setVisibility(View.VISIBLE);
                    Log.e("charAt(0)", "onBindViewHolder: " + lAddBean.getName().charAt(0));
                    String s = "" + lAddBean.getName().charAt(0);
                    holder.mTvpic.setText(s);
                    holder.mTvNameAddItem.setText(lAddBean.getName());
                    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mCdu = !mCdu;
                            notifyDataSetChanged();
                            return true;
                        }
                    });
                    if (mCdu) {
                        holder.mIvDeletU.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIvDeletU.setVisibility(View.GONE);
                    }
                    holder.mIvDeletU.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the tile, then the bean in mUser with the same name. With
                            // duplicate names the last match goes, and with no match remove(null)
                            // leaves mUser as it was.
                            delete(lAddBean);
                            NCNLBean lBean = null;
                            for (NCNLBean lNCNLBean : mUser) {
                                if (lNCNLBean.getName().equals(lAddBean.getName())) {
                                    lBean = lNCNLBean;
                                }
                            }
                            mUser.remove(lBean);
                        }
                    });
                }
                // A group tile uses the group layout and shows only the name; the count text is
                // hidden.
                if (lAddBean.getId() == 2) {
                    holder.mLlGroup.setVisibility(View.VISIBLE);
                    holder.mLlUser.setVisibility(View.GONE);
                    holder.mTvGroupName.setText(lAddBean.getName());
                    holder.mTvNum.setVisibility(View.GONE);
                    holder.mTvNum.setText("()");
                    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mCdg = !mCdg;
                            notifyDataSetChanged();
                            return true;
                        }
                    });
                    if (mCdg) {
                        holder.mIvDeletG.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIvDeletG.setVisibility(View.GONE);
                    }
                    holder.mIvDeletG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same by-name removal as for users, applied to mGroup.
                            delete(lAddBean);
                            NCNLBean lBean = null;
                            for (NCNLBean lNCNLBean : mGroup) {
                                if (lNCNLBean.getName().equals(lAddBean.getName())) {
                                    lBean = lNCNLBean;
                                }
                            }
                            mGroup.remove(lBean);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * One item layout serves both adapters. Each bind makes either ll_user or ll_group visible to
     * pick the tile style.
     */
    public class CuHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ImageView mIvAddUserItem;

        public ImageView mIvDeletU;

        public ImageView mIvDeletG;

        public TextView mTvNameAddItem;

        public RelativeLayout mLlUser;

        public TextView mTvGroupName;

        public TextView mTvNum;

        public TextView mTvpic;

        public LinearLayout mLlGroup;

        public CuHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            mIvAddUserItem = (ImageView) rootView.findViewById(R.id.iv_add_user_item);
            mIvDeletU = (ImageView) rootView.findViewById(R.id.iv_delate_u);
            mIvDeletG = (ImageView) rootView.findViewById(R.id.iv_delate_g);
            mTvNameAddItem = (TextView) rootView.findViewById(R.id.tv_name_add_item);
            mLlUser = (RelativeLayout) rootView.findViewById(R.id.ll_user);
            mTvGroupName = (TextView) rootView.findViewById(R.id.tv_group_name);
            mTvNum = (TextView) rootView.findViewById(R.id.tv_num);
            mTvpic = (TextView) rootView.findViewById(R.id.tv_pic);
            mLlGroup = (LinearLayout) rootView.findViewById(R.id.ll_group);
        }
    }

    /**
     * Lists attachment files with name, size and an icon or thumbnail. Delete asks first and
     * removes the file from AppApplication.files as well.
     */
    public static class AccessaryAdapter extends BaseAdapter {
        private List<NFile> data = new ArrayList<>();

        /**
         * Appends to the current list instead of replacing it.
         */
        public void addAll(List<NFile> pData) {
            data.addAll(pData);
            notifyDataSetChanged();
        }

        /**
         * A non-empty list is adopted by reference; an empty or null one clears the current list.
         */
        public void setData(List<NFile> pData) {
            if (!RxDataTool.isEmpty(pData)) {
                data = pData;
            } else {
                data.clear();
            }
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        public void remove(NFile pBean) {
            if (data.contains(pBean)) {
                data.remove(pBean);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final File lAccessaryBean = data.get(position);
            AccessaryHolder lHolder = null;
            // Standard view recycling: the holder is stored as the view's tag and reused when the
            // row is recycled.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
                lHolder = new AccessaryHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (AccessaryHolder) convertView.getTag();
            }
            lHolder.mTvNameAccessaryItem.setText(lAccessaryBean.getName());
            // A size lookup that throws leaves the size text blank instead of breaking the row.
            try {
                lHolder.mTvSizeAccessaryItem.setText(RxFileTool.getFileSize(lAccessaryBean));
            } catch (Exception e) {
                e.printStackTrace();
                lHolder.mTvSizeAccessaryItem.setText("");
            }
            String staff;
            // For example, "Report.JPG" gives "jpg" and loads a thumbnail. "notes" has no dot,
            // gets ".", matches no image type and uses the file icon.
            int dot = lAccessaryBean.getName().lastIndexOf(".");
            if ((dot < 0) == true) {
                staff = ".";
            } else {
                staff = lAccessaryBean.getName().substring(dot + 1);
            }
            staff = staff.toLowerCase();
            if (staff.equals("png") || staff.equals("jpg")) {
                GlideApp.with(lHolder.rootView)
                        .load(lAccessaryBean)
                        .into(lHolder.mIvAccessaryItem);
            } else {
                lHolder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(lAccessaryBean));
            }
            lHolder.mIvDeleteAccessaryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog delectDalog = new AlertDialog.Builder(v.getContext()).create();
                    delectDalog.setTitle("提示：");
                    delectDalog.setMessage("确认删除附件？");
                    delectDalog.setButton(DialogInterface.BUTTON_NEGATIVE, v.getContext().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Acts only if the file is still in AppApplication.files. After
                            // onActivityResult the two lists are the same object, so the second
                            // remove finds nothing left to remove.
                            if (AppApplication.files.contains(lAccessaryBean)) {
                                AppApplication.files.remove(lAccessaryBean);
                                data.remove(lAccessaryBean);
                                AccessaryAdapter.this.notifyDataSetChanged();
                            }

                        }
                    });
                    delectDalog.setButton(DialogInterface.BUTTON_POSITIVE, v.getContext().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    delectDalog.show();
                }
            });
            lHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens the file through CommonUtils.openFile.
                    CommonUtils.openFile(v.getContext(), lAccessaryBean);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the four views of an attachment row so getView does not look them up again.
     */
    public static class AccessaryHolder {
        public View rootView;

        public ImageView mIvAccessaryItem;
        public TextView mTvNameAccessaryItem;
        public TextView mTvSizeAccessaryItem;
        public ImageView mIvDeleteAccessaryItem;

        public AccessaryHolder(View rootView) {
            this.rootView = rootView;
            this.mIvAccessaryItem = (ImageView) rootView.findViewById(R.id.iv_accessary_item);
            this.mTvNameAccessaryItem = (TextView) rootView.findViewById(R.id.tv_name_accessary_item);
            this.mTvSizeAccessaryItem = (TextView) rootView.findViewById(R.id.tv_size_accessary_item);
            this.mIvDeleteAccessaryItem = (ImageView) rootView.findViewById(R.id.iv_delete_accessary_item);
        }
    }

    /**
     * A grid tile for ChooseAddAdapter. id picks the kind of tile, and a null num marks an add
     * tile; a chosen tile's num is its parsed code, which feeds trainGroupString for groups.
     */
    public static class AddBean {
        private int id;
        private Integer num;
        private String headurl;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int pId) {
            id = pId;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer pNum) {
            num = pNum;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String pHeadurl) {
            headurl = pHeadurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String pName) {
            name = pName;
        }
    }
}
