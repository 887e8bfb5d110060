/*
 * Lets the user confirm joining a project from a poll code's data, choosing a region level and a
 * subject when the data calls for it, and sends the choice to the server. The static start method
 * puts the code and its NPollCodeBean in static fields and clears regId and subId. init then reads
 * that shared data and takes one of three layouts: read-only project details, fixed values from
 * the record, or pickers when the record's role type is 6. In the region dialog, getDetil loads
 * one level of a tree per request, DetailAdapter rows push onto the OptionAdapter breadcrumb, and
 * a level with no children ends the walk and sets regId. The add button needs regId and subId,
 * then goes through showConfimDialog to addProject, which calls userBind or savePollCode and opens
 * the next screen on a success message.
 */
package com.cynodex.youshiyun.ui.action.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityProduceProBinding;
import com.cynodex.youshiyun.databinding.LayoutChoosecenjiDailogBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.project.MyProjectMainActivity2;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCMDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPollCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker lists below are filled by init and read by the pickers it builds; the dialog adapters
 * are created on the first region tap.
 */
public class ProduceProActivity extends BaseActivity<ActivityProduceProBinding> {

    /**
     * Project shown in the header and in the confirm dialog; set by whichever branch of init runs
     * and read for its cover image at the end of init.
     */
    private NProJect mNProJect = null;
    /**
     * Static so start can hand the data to the new instance without Intent extras; it keeps its
     * value across instances until the next start with data.
     */
    private static NPollCodeBean sData;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Poll code sent by savePollCode; set only by the three-argument start.
     */
    private static String sPollCode = "";
    /**
     * Project id from the record, set only in the role type 6 branch of init and sent by getDetil
     * with every region request.
     */
    private int mProjectId;

    /**
     * Children of the region level last requested; created together with mOptionAdapter in
     * initCenJiDailog.
     */
    private DetailAdapter mDetailAdapter;
    /**
     * Static like subId. A new code's data (start with data) clears both, so a code picked for
     * one project is not sent for the next.
     */
    private static String regId = "";
    private static String subId = "";
    /**
     * Region dialog, created on the first tap of llChengji and reused after that.
     */
    private AlertDialog mCenJIDailog;
    /**
     * Breadcrumb of chosen levels; index 0 is a placeholder with code 0.
     */
    private OptionAdapter mOptionAdapter;
    private LayoutChoosecenjiDailogBinding DailogLayot;
    /**
     * Region label built by the picker callbacks, which append level names one after another, then
     * shown in tvChenjiCount.
     */
    private StringBuffer mChenJIRes;
    private OptionsPickerView<String> oSXueke;
    /**
     * Picker columns: rls, rlls and rllls hold region names by depth, sls holds subject names, and
     * cls, clls and cllls hold deeper levels for a follow-up picker; each list at depth n+1 is
     * indexed by the choice made at depth n.
     */
    private List<String> rls = new ArrayList<>();
    private List<String> sls = new ArrayList<>();
    private List<String> cls = new ArrayList<>();
    private List<List<String>> rlls = new ArrayList<>();
    private List<List<String>> clls = new ArrayList<>();
    private List<List<List<String>>> rllls = new ArrayList<>();
    private List<List<List<String>>> cllls = new ArrayList<>();
    private OptionsPickerView<String> oSchenji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_pro);
    }

    /**
     * Builds the screen from the static sData. The branch taken decides where mNProJect, regId and
     * subId come from. With null sData it shows a toast and returns before showContentView is
     * called.
     */
    @Override
    protected void init() {
        initToolBar();
        // The small title shows only when the bar is fully collapsed; ll_fab is visible in the
        // other two states.
        bindingView.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    bindingView.tvBarTitle.setVisibility(View.GONE);
                    findViewById(R.id.ll_fab).setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    bindingView.tvBarTitle.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_fab).setVisibility(View.GONE);
                } else {
                    //中间状态
                    bindingView.tvBarTitle.setVisibility(View.GONE);
                    findViewById(R.id.ll_fab).setVisibility(View.VISIBLE);
                }
            }
        });
        // Region is checked before subject, so when both are missing only the region warning
        // appears.
        bindingView.btnAddPro.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(regId.trim())) {
                RxToast.warning("请先选择层级！");
                return;
            }
            if (RxDataTool.isEmpty(subId.trim())) {
                RxToast.warning("请先选择学科！");
                return;
            }
            showConfimDialog();
        });
        if (sData == null) {
            RxToast.info("抱歉数据出错");
            return;
        } else {
            // Without a subject list or record the labels show the project's own region, subject
            // and class names, and their click handlers do nothing. regId and subId are not set in
            // this branch.
            if (sData.getSubjectList() == null || sData.getRecord() == null) {
                // Here mNProJect comes from the shared AppApplication.Currentpro, while the labels
                // below read sData.getProject().
                mNProJect = AppApplication.Currentpro;
                bindingView.llOtherData.setVisibility(View.VISIBLE);
                bindingView.llRoalData.setVisibility(View.GONE);
                bindingView.llBanji.setVisibility(View.GONE);
                NProJect lProject = sData.getProject();
                bindingView.tvChenjiCount.setText(lProject.getRegionName());
                bindingView.tvProduceXueke.setText(lProject.getSubjectName());
                bindingView.tvBanji.setText(lProject.getClassName());
                bindingView.tvChenjiCount.setOnClickListener(v -> {

                });
                bindingView.tvProduceXueke.setOnClickListener(v -> {

                });
                bindingView.tvBanji.setOnClickListener(v -> {

                });
            } else {
                // Role type 6 lets the user choose region and subject, and the project from sData
                // becomes the shared current project.
                if (sData.getRecord().getRoleType() == 6) {
                    mNProJect = sData.getProject();
                    AppApplication.Currentpro = mNProJect;
                    bindingView.llOtherData.setVisibility(View.VISIBLE);
                    bindingView.tvRoalName.setText(sData.getRecord().getRoleName());
                    //获取层级信息
                    bindingView.llRoalData.setVisibility(View.VISIBLE);
                    bindingView.llBanji.setVisibility(View.GONE);
                    List<NCNLBean> lSDataRegionList = sData.getRegionList();
                    // A single region is preselected by name and code; with more than one, the
                    // regions fill the picker lists instead.
                    if (!RxDataTool.isEmpty(lSDataRegionList)) {
                        if (lSDataRegionList.size() == 1) {
                            NCNLBean lNCNLBean = lSDataRegionList.get(0);
                            bindingView.tvChenjiCount.setText(lNCNLBean.getName());
                            regId = lNCNLBean.getCode();
                        } else if (lSDataRegionList.size() > 1) {
                            // Flattens the tree into picker columns. rls gets each top region that
                            // has children, rlls the names of those children, and rllls the names
                            // of each child's children. A child without children adds a name to ls
                            // but no list to lls.
                            for (int c = 0; c < lSDataRegionList.size(); c++) {
                                NCNLBean lRegionList = lSDataRegionList.get(c);
                                List<NCNLBean> lList = lRegionList.getList();
                                if (!RxDataTool.isEmpty(lList)) {
                                    List<String> ls = new ArrayList<>();
                                    List<List<String>> lls = new ArrayList<>();
                                    for (int a = 0; a < lList.size(); a++) {
                                        NCNLBean lNCNLBean = lList.get(a);
                                        ls.add(lNCNLBean.getPickerViewText());
                                        List<NCNLBean> lList1 = lNCNLBean.getList();
                                        if (!RxDataTool.isEmpty(lList1)) {
                                            List<String> sl = new ArrayList<>();
                                            for (int b = 0; b < lList1.size(); b++) {
                                                NCNLBean lNCNLBean1 = lList1.get(b);
                                                sl.add(lNCNLBean1.getPickerViewText());
                                            }
                                            lls.add(sl);
                                        }
                                    }
                                    rls.add(lRegionList.getPickerViewText());
                                    rlls.add(ls);
                                    rllls.add(lls);
                                }
                            }
                        }
                        // On selection it goes as deep as the chosen node has children, sets regId
                        // to the code of the deepest node reached, and appends each level's name
                        // to mChenJIRes. If the third-level node has children of its own, a second
                        // picker opens for the levels beneath it.
                        oSchenji = new OptionsPickerBuilder(ProduceProActivity.this, (options1, options2, options3, v) -> {
                            mChenJIRes = new StringBuffer();
                            NCNLBean lRegionList1 = lSDataRegionList.get(options1);
                            if (!RxDataTool.isEmpty(lRegionList1.getList())) {
                                NCNLBean lNCNLBean1 = lRegionList1.getList().get(options2);
                                if (!RxDataTool.isEmpty(lNCNLBean1.getList())) {
                                    regId = lNCNLBean1.getList().get(options3).getCode();
                                    mChenJIRes.append(lRegionList1.getName());
                                    mChenJIRes.append(lNCNLBean1.getName());
                                    mChenJIRes.append(lNCNLBean1.getList().get(options3).getName());
                                    List<NCNLBean> lList2 = lNCNLBean1.getList().get(options3).getList();
                                    if (!RxDataTool.isEmpty(lList2)) {
                                        cls.clear();
                                        clls.clear();
                                        cllls.clear();
                                        for (int a = 0; a < lList2.size(); a++) {
                                            NCNLBean lNCNLBean11 = lList2.get(a);
                                            cls.add(lNCNLBean11.getName());
                                            List<NCNLBean> lList11 = lNCNLBean11.getList();
                                            if (!RxDataTool.isEmpty(lList11)) {
                                                List<String> ls = new ArrayList<>();
                                                List<String> lss = new ArrayList<>();
                                                List<List<String>> lls = new ArrayList<>();
                                                for (int b = 0; b < lList11.size(); b++) {
                                                    NCNLBean lNCNLBean12 = lList11.get(b);
                                                    ls.add(lNCNLBean12.getName());
                                                    List<NCNLBean> lList21 = lNCNLBean12.getList();
                                                    if (!RxDataTool.isEmpty(lList21)) {
                                                        for (int c = 0; c < lList21.size(); c++) {
                                                            NCNLBean lNCNLBean13 = lList21.get(c);
                                                            lss.add(lNCNLBean13.getName());
                                                        }
                                                    }
                                                    lls.add(lss);
                                                }
                                                cllls.add(lls);
                                                clls.add(ls);
                                            }
                                        }
                                        OptionsPickerView<String> sCenJi = new OptionsPickerBuilder(ProduceProActivity.this, (options11, options21, options31, v1) -> {
                                            if (RxDataTool.isEmpty(clls)) {
                                                NCNLBean lNCNLBean12 = lList2.get(options11);
                                                regId = lNCNLBean12.getCode();
                                                mChenJIRes.append(lNCNLBean12.getName());
                                            } else if (RxDataTool.isEmpty(cllls)) {
                                                NCNLBean lNCNLBean12 = lList2.get(options11).getList().get(options21).getList().get(options31);
                                                regId = lNCNLBean12.getCode();
                                                mChenJIRes.append(lList2.get(options11).getName());
                                                mChenJIRes.append(lList2.get(options11).getList().get(options21).getName());
                                                mChenJIRes.append(lList2.get(options11).getList().get(options21).getList().get(options31).getName());
                                            } else {
                                                NCNLBean lNCNLBean12 = lList2.get(options11).getList().get(options21);
                                                regId = lNCNLBean12.getCode();
                                                mChenJIRes.append(lList2.get(options11).getName());
                                                mChenJIRes.append(lList2.get(options11).getList().get(options21).getName());
                                            }
                                            bindingView.tvChenjiCount.setText(mChenJIRes);
                                        }).setTitleText("请选择层级").build();
                                        if (RxDataTool.isEmpty(clls)) {
                                            sCenJi.setPicker(cls);
                                        } else if (RxDataTool.isEmpty(cllls)) {
                                            sCenJi.setPicker(cls, clls);
                                        } else {
                                            sCenJi.setPicker(cls, clls, cllls);
                                        }
                                        sCenJi.show();
                                    }
                                } else {
                                    regId = lNCNLBean1.getCode();
                                    mChenJIRes.append(lRegionList1.getName());
                                    mChenJIRes.append(lNCNLBean1.getName());
                                }
                            } else {
                                regId = lRegionList1.getCode();
                                mChenJIRes.append(lRegionList1.getName());
                            }
                            bindingView.tvChenjiCount.setText(mChenJIRes);
                        }).setTitleText("请选择层级").build();
                        // Picker depth follows the data: one column when no top region had
                        // children, two when no second level had any, otherwise three.
                        if (RxDataTool.isEmpty(rlls)) {
                            oSchenji.setPicker(rls);
                        } else if (RxDataTool.isEmpty(rllls)) {
                            oSchenji.setPicker(rls, rlls);
                        } else {
                            oSchenji.setPicker(rls, rlls, rllls);
                        }
                    }
                    //设置学科
                    List<NCNLBean> lNCNLBeans = sData.getSubjectList();
                    // getSubjectList is non-null in this branch, because a null list sends init to
                    // the first branch, so size() can be read directly; exactly one subject is
                    // preselected.
                    if (lNCNLBeans.size() == 1) {
                        NCNLBean lNCNLBean = lNCNLBeans.get(0);
                        bindingView.tvProduceXueke.setText(lNCNLBean.getName());
                        subId = lNCNLBean.getCode();
                    }
                    if (!RxDataTool.isEmpty(lNCNLBeans)) {
                        for (int a = 0; a < lNCNLBeans.size(); a++) {
                            NCNLBean lSubjectList = lNCNLBeans.get(a);
                            sls.add(lSubjectList.getPickerViewText());
                        }
                    }
                    // Picking a subject sets subId to that subject's code and shows its name.
                    oSXueke = new OptionsPickerBuilder(ProduceProActivity.this, (options1, options2, options3, v) -> {
                        NCNLBean lSubjectList = lNCNLBeans.get(options1);
                        subId = lSubjectList.getCode();
                        bindingView.tvProduceXueke.setText(lSubjectList.getName());
                    }).setTitleText("请选择学科").build();
                    oSXueke.setPicker(sls);
                    // Must be set before the region dialog opens, because getDetil sends it with
                    // every request.
                    mProjectId = sData.getRecord().getProjectId();
                    // The first tap builds the dialog, which starts loading the root level. Later
                    // taps reload the root and reset both adapters, so the breadcrumb holds only
                    // the placeholder again.
                    bindingView.llChengji.setOnClickListener(v -> {
                        if (mCenJIDailog == null) {
                            initCenJiDailog();
                            if (!mCenJIDailog.isShowing()) {
                                mCenJIDailog.show();
                            }
                        } else if (!mCenJIDailog.isShowing()) {
                            //刷新数据
                            getDetil("0");
                            mOptionAdapter.clear();
                            mDetailAdapter.clear();
                            mCenJIDailog.show();
                        }
                    });
                    bindingView.llXueke.setOnClickListener(v -> {
                        if (oSXueke != null) {
                            oSXueke.show();
                        } else {
                            RxToast.warning("没有学科信息！");
                        }
                    });
                } else {
                    // Other role types take fixed values from the record. The rows are shown or
                    // hidden by role type so they match the lines the confirm dialog lists.
                    mNProJect = sData.getProject();
                    //角色类型为3时不显示学科信息
                    if (sData.getRecord().getRoleType() == 3) {
                        bindingView.llXueke.setVisibility(View.GONE);
                    } else {
                        bindingView.llXueke.setVisibility(View.VISIBLE);
                    }
                    if (sData.getRecord().getRoleType() == 5) {
                        bindingView.llBanji.setVisibility(View.VISIBLE);
                    } else {
                        bindingView.llBanji.setVisibility(View.GONE);
                    }
                    bindingView.llRoalData.setVisibility(View.VISIBLE);
                    bindingView.tvChenjiCount.setText(sData.getRecord().getRegionName() + "");
                    bindingView.tvProduceXueke.setText(sData.getRecord().getSubjectName() + "");
                    bindingView.tvBanji.setText(sData.getRecord().getClassName());
                    bindingView.tvRoalName.setText(sData.getRecord().getRoleName());
                    // Concatenation turns the numeric ids into the strings that savePollCode
                    // sends.
                    regId = sData.getRecord().getRegionId() + "";
                    subId = sData.getRecord().getSubjectId() + "";
                    AppApplication.Currentpro = sData.getProject();
                }
            }

        }
        // Every branch that reaches this line has assigned mNProJect. Its image becomes the cover,
        // or the bundled drawable when the image string is empty.
        bindingView.setPro(mNProJect);
        String lProjectImage = mNProJect.getProjectImage();
        if (RxDataTool.isEmpty(lProjectImage)) {
            CommonUtils.loadImag(this, R.drawable.bg_pro_produce, bindingView.ivCover);
        } else {
            CommonUtils.loadImag(this, lProjectImage, bindingView.ivCover);
        }
        showContentView();
    }

    @Override
    protected void onRefresh() {
        init();
    }

    /**
     * Uses the toolbar as the action bar with an up arrow and no title; the arrow acts like the
     * back button.
     */
    private void initToolBar() {
        Toolbar lToolbar = bindingView.toolbar;
        setSupportActionBar(lToolbar);
        ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayHomeAsUpEnabled(true);
            lSupportActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Creates both adapters and the dialog view, starts loading the root level with code 0, then
     * builds the dialog.
     */
    private void initCenJiDailog() {
        mOptionAdapter = new OptionAdapter();
        DailogLayot = DataBindingUtil.inflate(LayoutInflater.from(ProduceProActivity.this), R.layout.layout_choosecenji_dailog, null, false);// 获取xml布局文件
        DailogLayot.rvZsq.setAdapter(mOptionAdapter);
        DailogLayot.rvZsq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDetailAdapter = new DetailAdapter();
        DailogLayot.lvXx.setAdapter(mDetailAdapter);
        DailogLayot.ivClose.setOnClickListener(v -> {
            if (mCenJIDailog != null && mCenJIDailog.isShowing()) {
                mCenJIDailog.cancel();
            }
        });
        getDetil("0");
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(ProduceProActivity.this);
        lBuilder.setView(DailogLayot.getRoot());
        mCenJIDailog = lBuilder.create();
        // Back and outside taps do not close it; only ivClose or the leaf case in getDetil cancels
        // it.
        mCenJIDailog.setCancelable(false);
        Window window = mCenJIDailog.getWindow();
        assert window != null;
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Loads the child regions of code pS for mProjectId into mDetailAdapter. An empty child list
     * means the last breadcrumb entry is a leaf: regId takes its code, the names after the
     * placeholder become the label, and the dialog closes. initCenJiDailog must have run first,
     * because the callback uses DailogLayot, both adapters and mCenJIDailog.
     */
    private void getDetil(String pS) {
        NetUtil.getInstance().ReGionList(mProjectId + "", pS, new DialogCallback<NetCacheBean<NDBean<List<NCNBean>>>>(ProduceProActivity.this) {
            @Override
            public void onSuccess(Response<NetCacheBean<NDBean<List<NCNBean>>>> response) {
                NDBean<List<NCNBean>> lData1 = response.body().data;
                // A missing data object only shows the no-data image; the list and the breadcrumb
                // stay as they were.
                if (RxDataTool.isEmpty(lData1)) {
                    DailogLayot.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    List<NCNBean> lData = lData1.getData();
                    mDetailAdapter.setData(lData);
                    if (RxDataTool.isEmpty(lData)) {
                        List<NCNBean> lOptonData = mOptionAdapter.getOptonData();
                        StringBuffer name = new StringBuffer();
                        // Starts at 1 to skip the placeholder. Example: breadcrumb [placeholder,
                        // A, B] gives the label "AB" and sets regId to B's code. With only the
                        // placeholder the loop does nothing, the label becomes empty and regId
                        // keeps its value.
                        for (int a = 1; a < lOptonData.size(); a++) {
                            NCNBean lNCNBean = lOptonData.get(a);
                            name.append(lNCNBean.getName());
                            if (a == lOptonData.size() - 1) {
                                regId = lNCNBean.getCode() + "";
                            }
                        }
                        bindingView.tvChenjiCount.setText(name);
                        mCenJIDailog.cancel();
                        DailogLayot.ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        DailogLayot.ivNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Opens the screen with whatever static data an earlier start left; sData, sPollCode, regId
     * and subId are not changed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProduceProActivity.class);
        context.startActivity(starter);
    }

    /**
     * The fields are set before startActivity, so the new instance finds them when it runs init.
     */
    public static void start(Context context, NPollCodeBean pNPollCodeBean, String pSPollCode) {
        Intent starter = new Intent(context, ProduceProActivity.class);
        sData = pNPollCodeBean;
        sPollCode = pSPollCode;
        regId = "";
        subId = "";
        context.startActivity(starter);
    }

    /**
     * Turns raw offsets into three states and calls onStateChanged only when the state changes.
     * Offset 0 is expanded, and an absolute offset at or above the total scroll range is
     * collapsed. Example: with a range of 300, offset -300 gives COLLAPSED and -120 gives IDLE.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,   //展开状态
            COLLAPSED,   //折叠状态
            IDLE   //中间状态
        }

        /**
         * Starts as IDLE, so an offset in the middle range on the first call does not trigger
         * onStateChanged.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Final, so subclasses react only through onStateChanged.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * Caches the name text and the clickable row of item_poiitem; it is stored as the row's tag so
     * recycled rows can reuse it.
     */
    public static class ViewHolder {
        public View rootView;
        TextView mTvName;
        LinearLayout mLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            mTvName = (TextView) rootView.findViewById(R.id.tv_name);
            mLinearLayout = (LinearLayout) rootView.findViewById(R.id.item_poiitem);
        }
    }

    /**
     * Children of the level last requested by getDetil. Tapping a row adds it to the breadcrumb
     * and requests that row's children.
     */
    private class DetailAdapter extends BaseAdapter {
        List<NCNBean> data = new ArrayList<>();

        /**
         * Keeps the given list itself. A null or empty argument clears the list already held
         * instead, so data never becomes null.
         */
        public void setData(List<NCNBean> pData) {
            if (RxDataTool.isEmpty(pData)) {
                data.clear();
            } else {
                this.data = pData;
            }
            notifyDataSetChanged();
        }

        /**
         * Clears the held list in place; that is the list last passed to setData, if one was.
         */
        public void clear() {
            data.clear();
            notifyDataSetChanged();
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

        /**
         * A row is inflated only when no recycled view is passed in; recycled rows get new text
         * and a new click listener for their position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NCNBean lNCNBean = data.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poiitem, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
            }
            viewHolder.mTvName.setText(lNCNBean.getName());
            // The row is pushed before the request, so the breadcrumb already ends with this row
            // when getDetil's leaf check reads it.
            viewHolder.mLinearLayout.setOnClickListener(v -> {
                mOptionAdapter.add(lNCNBean);
                //刷新下级数据
                getDetil(lNCNBean.getCode() + "");
            });
            return convertView;
        }
    }

    /**
     * Arrow and name views of one breadcrumb item, from item_option.
     */
    private class OptionViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvRight;
        TextView mIvName;

        OptionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvRight = (ImageView) rootView.findViewById(R.id.iv_right);
            mIvName = (TextView) rootView.findViewById(R.id.iv_name);
        }
    }

    /**
     * Breadcrumb of the path through the region tree. Index 0 is the placeholder with code 0; the
     * trimming loop stops above it and clear puts it back.
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        private List<NCNBean> optonData = new ArrayList<>();

        public OptionAdapter() {
            // Code 0 is the same value the root request getDetil("0") uses, so tapping the
            // placeholder reloads the root.
            NCNBean prBean = new NCNBean();
            prBean.setName("请选择");
            prBean.setCode(0);
            optonData.add(prBean);
        }

        public void add(NCNBean pBean) {
            optonData.add(pBean);
            notifyDataSetChanged();
        }

        public List<NCNBean> getOptonData() {
            return optonData;
        }

        /**
         * Resets to the placeholder alone, the same state the constructor builds.
         */
        public void clear() {
            optonData.clear();
            NCNBean prBean = new NCNBean();
            prBean.setName("请选择");
            prBean.setCode(0);
            optonData.add(prBean);
            notifyDataSetChanged();
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_option, null);
            return new OptionViewHolder(lView);
        }

        /**
         * The click listener captures position. Each change to the list is followed by
         * notifyDataSetChanged, which rebinds every item, so the captured positions match the
         * current list.
         */
        @Override
        public void onBindViewHolder(OptionViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final NCNBean lNCNBean = optonData.get(position);
            // The first item hides its arrow; every later item shows it.
            if (position == 0) {
                holder.mIvRight.setVisibility(View.GONE);
            } else {
                holder.mIvRight.setVisibility(View.VISIBLE);
            }
            holder.mIvName.setText(lNCNBean.getName());
            holder.mIvName.setOnClickListener(v -> {
                //移除下方所有
                for (int n = optonData.size() - 1; n > position; n--) {
                    optonData.remove(n);
                }
                String lS = lNCNBean.getCode() + "";
                getDetil(lS);
                notifyDataSetChanged();
            });

        }

        @Override
        public int getItemCount() {
            return optonData.size();
        }
    }

    /**
     * 添加项目请求
     */
    private void addProject() {
        // Without sData it calls userBind; otherwise it sends sPollCode, regId and subId through
        // savePollCode. Both callbacks check the result message and show any other message as a
        // toast.
        if (RxDataTool.isEmpty(sData)) {
            NetUtil.getInstance().userBind(new DialogCallback<NetCacheBean<String>>(ProduceProActivity.this) {
                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    // Runs on every successful response, before the message is checked.
                    MainActivity.instance.getMainFragment().initBanner2();
                    String lMessage = response.body().message;
                    // Success is detected from the message text, which must contain either the
                    // Chinese word for success or SUCCESS.
                    if (lMessage.contains("成功") || lMessage.contains("SUCCESS")) {
                        MyProjectActivty.start(ProduceProActivity.this);
                        ProduceProActivity.this.finish();
                    } else {
                        RxToast.info(lMessage, 1);
                    }
                }
            });
        } else {
            NetUtil.getInstance().savePollCode(sPollCode, regId, subId, new DialogCallback<NetCacheBean<NCMDBean>>(ProduceProActivity.this) {
                @Override
                public void onSuccess(Response<NetCacheBean<NCMDBean>> response) {
                    NCMDBean lData = response.body().data;
                    MainActivity.instance.getMainFragment().initBanner2();
                    // With no data object the result is in the top-level message. The
                    // one-class-per-subject message is handled like a success and leads to the
                    // project list.
                    if (RxDataTool.isEmpty(lData)) {
                        String lMessage = response.body().message;
                        if (lMessage.contains("同一学员同一学科下只能注册一个班级")) {
                            MyProjectActivty.start(ProduceProActivity.this);
                            ProduceProActivity.this.finish();
                        } else {
                            RxToast.error(lMessage);
                        }
                    } else {
                        String lData1 = lData.getMessage();
                        if (lData1.contains("成功") || lData1.contains("SUCCESS")) {
                            // Role type 6 goes to the project list; other roles open
                            // MyProjectMainActivity2 with the project id, the project as JSON and
                            // the role type. Any exception there falls back to the project list,
                            // and the screen finishes either way.
                            try {
                                if (sData.getRecord().getRoleType() == 6) {
                                    MyProjectActivty.start(ProduceProActivity.this);
                                } else {
                                    Intent intent = new Intent(ProduceProActivity.this, MyProjectMainActivity2.class);
                                    intent.putExtra("projectId", "" + sData.getProject().getId());
                                    intent.putExtra("projetc", JsonUtils.toJson(sData.getProject()));
                                    intent.putExtra("roleType", sData.getRecord().getRoleType());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyProjectActivty.start(ProduceProActivity.this);
                            }
                            ProduceProActivity.this.finish();
                        } else {
                            RxToast.info(lData1, 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示填写信息确认框
     */
    private void showConfimDialog() {
        // Without a project or a record there is nothing to show, so the request is sent with no
        // confirmation.
        if (mNProJect == null || sData == null || sData.getRecord() == null) {
            addProject();
            return;
        }
        // The builder is reused across taps; alertDialog holds the dialog from the latest show, so
        // both buttons dismiss that one.
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        String message = "";
        message += ("项目:" + mNProJect.getName() + "\n");
        message += ("角色:" + bindingView.tvRoalName.getText() + "\n");
        message += ("层级:" + bindingView.tvChenjiCount.getText());
        // The subject and class lines follow the same role type rules init uses to hide llXueke
        // for type 3 and show llBanji for type 5.
        if (sData.getRecord().getRoleType() != 3) {
            message += ("\n学科:" + bindingView.tvProduceXueke.getText());
        }
        if (sData.getRecord().getRoleType() == 5) {
            message += ("\n班级:" + bindingView.tvBanji.getText());
        }

        alertDialog = builder.setTitle("请确认信息").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                addProject();

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        }).show();
    }
}
