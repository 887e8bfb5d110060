/*
 * Shows one project's home screen: a header with its name and progress, a notice list, a three-tab
 * pager, a grid of management shortcuts and a toolbar item for switching roles. getPro2 loads the
 * project details and stores them in AppApplication.Currentpro, and when the project parses,
 * initData builds every section from that shared object, so those builders depend on it being set
 * first. The role item only changes once onCreateOptionsMenu has stored menuItem. Each onResume
 * also runs checkId, which keeps showing an identity-card dialog until the cached user holds a
 * card number, and a Handler drives that dialog's states while the upload runs.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebFragment;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.MainBean;
import com.cynodex.youshiyun.bean.ProjectRoleBean;
import com.cynodex.youshiyun.databinding.ActivityMyProjectBinding;
import com.cynodex.youshiyun.databinding.LayoutAddIdcardnumBinding;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadTaskActivity;
import com.cynodex.youshiyun.ui.action.project.MyProjectMainActivity2;
import com.cynodex.youshiyun.ui.action.project.achievements.AchievementsFragment;
import com.cynodex.youshiyun.ui.adapter.AdpMyProNotice;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.ui.fragment.LearnStepFragment;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCMDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewsBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyProjectActivty extends BaseActivity<ActivityMyProjectBinding> {
    /**
     * Project id as a decimal string, sent with the detail, permission and publish requests; set
     * in init and blanked in onDestroy.
     */
    public  String mProid;
    private View mMenu;

    /**
     * Points at the live activity from onCreate until onDestroy, so other screens can reach it; it
     * is null outside that span.
     */
    public static MyProjectActivty instance;
    private MenuOpAdapter mMenuOpAdapter;
    private MFragmentPagerAdapter mPagerAdapter;
    private PopupWindow mPopupWindow;
    /**
     * The role-switch toolbar item, known only after onCreateOptionsMenu runs; roleChangeSet does
     * nothing while it is null.
     */
    private MenuItem menuItem;
    private String idCardCode;
    /**
     * Last server message from the card upload, written by the network callbacks and read by
     * Handler messages 2 and 3.
     */
    private String res;
    /**
     * Data binding of the card dialog's layout, as opposed to idDailog below, which is the dialog
     * that shows it; initIdDailog replaces both together.
     */
    private LayoutAddIdcardnumBinding IdDailog;
    private AlertDialog idDailog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the card prompt comes back each time the screen returns until a
        // number is stored.
        checkId();
    }

    /**
     * Aborts with a toast when no user is cached, since the request needs the device code and user
     * id. On success the response is parsed three times from the same body: "project" and
     * "taskList" feed the page, "roleList" feeds the role item.
     */
    private void getPro2() {
        if (AppApplication.getInstance().getCacheUserDate() == null) {
            RxToast.info("抱歉数据异常");
            return;
        }
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen is closing; touching its views then is
                // skipped.
                if (isFinishing()) {
                    return;
                }

                if (response == null || TextUtils.isEmpty(response.body())) {
                    RxToast.info("抱歉数据异常");
                    return;
                }
                showContentView();
                String lProject = JsonUtils.getResult(JsonUtils.getData(response.body()), "project");
                // When the body has no "project" value, neither visibility branch runs and the
                // data and empty panels keep their current state.
                if (!TextUtils.isEmpty(lProject)) {
                    NProJect lProJect = JsonUtils.fromJson(lProject, NProJect.class);
                    if (lProJect != null) {
                        // Must be assigned before initData, because every section builder reads
                        // Currentpro rather than the parsed local.
                        AppApplication.Currentpro = lProJect;
                        initData(JsonUtils.getResult(JsonUtils.getData(response.body()), "taskList"));
                        bindingView.llProHasdata.setVisibility(View.VISIBLE);
                        bindingView.tvProHavenodata.setVisibility(View.GONE);
                    } else {
                        bindingView.llProHasdata.setVisibility(View.GONE);
                        bindingView.tvProHavenodata.setVisibility(View.VISIBLE);
                    }
                }
                // Handled even when no project came back, so the role item can change on its own.
                String roleList = JsonUtils.getResult(JsonUtils.getData(response.body()), "roleList");
                if (!TextUtils.isEmpty(roleList)) {
                    List<ProjectRoleBean> list = JsonUtils.fromJsonToList2(roleList, ProjectRoleBean.class);
                    roleChangeSet(list);
                }

            }

            @Override
            public void onNetCallErro(String errString) {
                if (isFinishing()) {
                    return;
                }
                bindingView.llProHasdata.setVisibility(View.GONE);
                bindingView.tvProHavenodata.setVisibility(View.VISIBLE);
               showError();
            }
        };

        // The null check above already returned for a missing user, so these defaults are only
        // kept in case this block is reached with no cached user.
        String lID = "";
        String lCode = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            lID = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
            lCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        NetUtil.getInstance().homeDetail(lCode, mProid, lID, stringCallback);
    }

    @Override
    protected void onRefresh() {
        getPro2();
    }

    @Override
    protected void init() {
        // Lets the window draw under the status bar, which pairs with the transparent bar set in
        // initToobar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mBaseBinding.toolBar.setVisibility(View.GONE);
        initToobar();
        setTitle(getString(R.string.myproject));
        // An already selected project wins over the intent extra. Otherwise the "id" extra must be
        // a decimal integer string, because Integer.valueOf throws on anything else; a bare
        // NProJect holding only that id stands in as Currentpro until getPro2 replaces it.
        if (!RxDataTool.isEmpty(AppApplication.Currentpro)) {
            mProid = "" + AppApplication.Currentpro.getId();
        }else {
            String proid = getIntent().getStringExtra("id");
            if (!RxDataTool.isEmpty(proid)){
                AppApplication.Currentpro = new NProJect();
                AppApplication.Currentpro.setId(Integer.valueOf(proid));
                mProid = proid;
            }
        }

        getPro2();
    }

    private void initToobar() {
        RxBarTool.transparencyBar(this);
        Toolbar toolbar = bindingView.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v-> onBackPressed());
        // Content for the switch popup: add and switch both dismiss mPopupWindow, open another
        // screen and finish this one, while the third row only dismisses. Each listener assumes
        // mPopupWindow already exists when it is clicked.
        mMenu = View.inflate(this,R.layout.menu_proswitch,null);
        mMenu.findViewById(R.id.ll_add).setOnClickListener(v-> {
            mPopupWindow.dismiss();
            startActivity(new Intent(this,ActivateActivity.class));
            finish();
        });
        mMenu.findViewById(R.id.ll_switch).setOnClickListener(v-> {
            mPopupWindow.dismiss();
            new SwitchProjectActivity().start(this,"切换项目");
            finish();
        });
        mMenu.findViewById(R.id.ll_detele).setOnClickListener(v-> mPopupWindow.dismiss());
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    /**
     * 背景变暗
     */
    public void changebgDarken() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A window alpha of 0.7 dims the whole screen; changbgBack restores it to the fully opaque
        // 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
    }

    /**
     * 背景恢复
     */
    public void changbgBack() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stores the role item so roleChangeSet can fill it; if the details reply arrives before
        // this runs, that reply's role list is not applied.
        getMenuInflater().inflate(R.menu.menu_change_role, menu);
        menuItem = menu.findItem(R.id.change_role);
        Log.d("onCreateOptionsMenu","onCreateOptionsMenu");
        return true;
    }
    /**
     * Instance variant of the launcher: it needs an existing object but puts the same "id" extra
     * that init reads.
     */
    public void Start(Context pContext, String id) {
        Intent i = new Intent(pContext, MyProjectActivty.class);
        i.putExtra("id",id);
        pContext.startActivity(i);
    }
    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        if (menu != null) {
            // The exact class check excludes MenuBuilder subclasses. setOptionalIconsVisible is
            // not public, so it is called through reflection to show icons in the overflow menu;
            // any failure is swallowed and the menu just shows without icons.
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still on screen while the activity is destroyed would leak its window, so it is
        // dismissed first and the reference dropped.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow = null;
        }
        if (idDailog != null && idDailog.isShowing()) {
            idDailog.dismiss();
        }

        if (mMenuOpAdapter != null) {
            mMenuOpAdapter = null;
        }
        // Clearing the static instance lets other code see that this screen is gone.
        mProid = "";

        if (mMenu != null) {
            mMenu = null;
        }
        instance = null;

    }

    private void initPagerMode(String taskList) {
        // Titles and fragments are added in the same order, so tab i shows fragments.get(i). The
        // second tab loads a web page built from the project id, user id, token and device code,
        // so it needs a cached user.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.mytask));
        titles.add(getString(R.string.ownscore));
        titles.add(getString(R.string.dynamac));
        fragments.add(LearnStepFragment.newInstance(taskList,6));
        fragments.add(WebFragment.Load(Urls.getOwnHomepage(String.valueOf(AppApplication.Currentpro.getId()),
                String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()),
                AppApplication.getInstance().getCacheUserDate().getToken(),
                AppApplication.getInstance().getCacheUserDate().getDeviceCode())));
        fragments.add(AchievementsFragment.newInstance(String.valueOf(AppApplication.Currentpro.getId())));
        mPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        bindingView.vpPagermodeMproAc.setAdapter(mPagerAdapter);
        // A limit of 3 covers every other page from any tab, so none of the three fragments is
        // destroyed while swiping.
        bindingView.vpPagermodeMproAc.setOffscreenPageLimit(3);
        bindingView.tabPagermodeMproAc.setTabMode(TabLayout.MODE_FIXED);
        bindingView.tabPagermodeMproAc.setupWithViewPager(bindingView.vpPagermodeMproAc);
    }
    /**
     * Index 0 is the task fragment added first in initPagerMode; the result is null until the
     * pager has been built.
     */
    public LearnStepFragment getLearnStepFragment() {
        LearnStepFragment lLearnStepFragment = null;
        if (mPagerAdapter != null) {
            lLearnStepFragment = (LearnStepFragment) mPagerAdapter.getItem(0);
        }
        return lLearnStepFragment;
    }

    private void initNoticeMode() {
        if (bindingView == null) {
            return;
        }
        // The adapter wraps newsBeans itself, so adding to that list and calling
        // notifyDataSetChanged is how the reply reaches the screen.
        ArrayList<NNewsBean> newsBeans = new ArrayList<>();
        AdpMyProNotice adpMyProNotice = new AdpMyProNotice(newsBeans);
        bindingView.lvLisetNoticemodeMproAc.setAdapter(adpMyProNotice);
        NetUtil.getInstance().getProNotes(String.valueOf(AppApplication.Currentpro.getId()), 1, 2,new NetCacheCallback<NetCacheBean<NPList<NNewsBean>>>(){
            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NNewsBean>>> response) {
                if (isFinishing()){
                    return;
                }
                // The notice block is hidden when the reply has no data or an empty list; a
                // network error only shows a toast and leaves it visible.
                NPList<NNewsBean> lData = response.body().data;
                if (lData==null){
                    bindingView.llNotice.setVisibility(View.GONE);
                    return;
                }
                List<NNewsBean> lList = lData.getList();
                if (lList!=null&&lList.size()!=0){
                    newsBeans.addAll(lList);
                    adpMyProNotice.notifyDataSetChanged();
                }else {
                    bindingView.llNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                if (isFinishing()){
                    return;
                }
                if (errString!=null){
                    RxToast.error(errString);
                }
            }
        });
        bindingView.llNotice.setOnClickListener(v-> startActivity(new Intent(this,ListNoticeActivity.class)));
        bindingView.lvLisetNoticemodeMproAc.setOnItemClickListener((parent, view, position, id) -> {
            // Only a single listed notice opens directly in the web view, and the size check
            // restricts position to 0; with two notices any tap goes to the full list.
            if (newsBeans!=null&&newsBeans.size()==1&&newsBeans.size()>position){
                WebViewActivity.loadUrl(this,newsBeans.get(position).getUrl(),newsBeans.get(position).getTitle());
            }else {
                startActivity(new Intent(this,ListNoticeActivity.class));
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initProjectMode() {
        NProJect p = AppApplication.Currentpro;
        GlideApp.with(this).load(R.drawable.bg_mypro).centerCrop().into(bindingView.ivBgPro);
        bindingView.tvNamePromodeMproAc.setText(p.getName());
        // The maximum of 100 makes the schedule a percentage, e.g. a schedule of 40 fills the bar
        // to 40/100 and the label reads "40%".
        bindingView.pbProgress.setMax(100f);
        bindingView.pbProgress.setProgress(p.getSchedule());
        bindingView.tvProgress.setText(p.getSchedule() + "%");
        bindingView.tvLevPromodeMproAc.setText("项目");
        bindingView.llProData.setOnClickListener(v-> WebViewActivity.loadUrl(this, Urls.getProDetail(String.valueOf(AppApplication.Currentpro.getId())),""));
        bindingView.llMyprofilePromodeMproAc.setOnClickListener(v-> OtherSpaceActivity.start(this,String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId())));
        bindingView.tvMyClassGroup.setText(getString(R.string.myClassGroup)+"("+AppApplication.Currentpro.getClassTotal()+")");
    }


    /**
     * The order is header, then notices, then pager, then the management menu. All of them read
     * the Currentpro that getPro2 has just assigned.
     */
    private void initData(String taskList) {
        // The pager must come after the header, and loadTemp must come after the adapter is
        // attached, because it fills mMenuOpAdapter and then asks for extra permission entries.
        initProjectMode();
        initNoticeMode();
        initPagerMode(taskList);
        mMenuOpAdapter = new MenuOpAdapter();
        bindingView.rvMangerMeun.setAdapter(mMenuOpAdapter);
        loadTemp();
        iniMangerMeun();
    }
    private void iniMangerMeun() {
        // The menu stays visible only when the reply has data whose code is 1; empty data or any
        // other code hides it, while a network error keeps it and shows a toast.
        NetUtil.getInstance().isTeacherRoals(new NetCacheCallback<NetCacheBean<NCMDBean>>(){
            @Override
            public void onSuccess(Response<NetCacheBean<NCMDBean>> response) {
                if (isFinishing()){
                    return;
                }
                NCMDBean lData = response.body().data;
                if (!RxDataTool.isEmpty(lData)){
                    if (lData.getCode()!=1){
                        bindingView.llMangerMeun.setVisibility(View.GONE);
                    }
                }else {
                    bindingView.llMangerMeun.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                if (isFinishing()){
                    return;
                }
                RxToast.error(errString);
            }
        });
    }

    private void userActivityPermission(){
        NetUtil.getInstance().userActivePermission(mProid,new DialogCallback<NetCacheBean<String>>(this) {
            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                if (isFinishing()){
                    return;
                }

                String lData = response.body().data;
                // The data is read as an integer: any positive value inserts two activity entries
                // at positions 2 and 6, and a non-numeric value is caught and only logged.
                if (!TextUtils.isEmpty(lData)){
                    try {
                        int code = Integer.parseInt(lData);
                        if (code>0){
                            MainBean.OptionBean.OptBean lOptBean = new MainBean.OptionBean.OptBean();
                            lOptBean.setTitle("管理活动");
                            mMenuOpAdapter.addOptionBeans(lOptBean,2);
                            MainBean.OptionBean.OptBean lOptBean1 = new MainBean.OptionBean.OptBean();
                            lOptBean1.setTitle("发布活动");
                            mMenuOpAdapter.addOptionBeans(lOptBean1,6);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Response<NetCacheBean<String>> response) {
                if (isFinishing()){
                    return;
                }
                RxToast.error("权限请求失败，请稍后再试！");
                super.onError(response);
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MyProjectActivty.class);
        context.startActivity(starter);
    }

    public static void start(Context context, String proId) {
        Intent starter = new Intent(context, MyProjectActivty.class);
        starter.putExtra("id",proId);
        context.startActivity(starter);
        // Relies on MainActivity.instance being set when this is called, because it refreshes that
        // screen's banner right after launching this one.
        MainActivity.instance.getMainFragment().initBanner2();
    }

    private void loadTemp() {
        // Builds eight entries: five named shortcuts plus the same blank entry added three times.
        // After userActivityPermission inserts at 2 and then 6, the list is 10 long, and
        // getItemCount shows the first 8: the five named entries, with management at index 2,
        // publishing at 6, and one blank at the end.
        List<MainBean.OptionBean.OptBean> lOptBeans = new ArrayList<>();
        MainBean.OptionBean.OptBean lOptBean = new MainBean.OptionBean.OptBean();
        lOptBean.setTitle("管理角色");
        lOptBeans.add(lOptBean);
        MainBean.OptionBean.OptBean lOptBean1 = new MainBean.OptionBean.OptBean();
        lOptBean1.setTitle("发简报");
        lOptBeans.add(lOptBean1);
        MainBean.OptionBean.OptBean lOptBean2 = new MainBean.OptionBean.OptBean();
        lOptBean2.setTitle("点评资源");
        lOptBeans.add(lOptBean2);
        MainBean.OptionBean.OptBean lOptBean3 = new MainBean.OptionBean.OptBean();
        lOptBean3.setTitle("批阅作业");
        lOptBeans.add(lOptBean3);
        MainBean.OptionBean.OptBean lOptBean4 = new MainBean.OptionBean.OptBean();
        lOptBean4.setTitle("统计数据");
        lOptBeans.add(lOptBean4);
        MainBean.OptionBean.OptBean lOptBean5 = new MainBean.OptionBean.OptBean();
        // An empty title falls through to the adapter's default case, so these entries show no
        // icon and ignore clicks, padding the grid.
        lOptBean5.setTitle("");
        lOptBeans.add(lOptBean5);
        lOptBeans.add(lOptBean5);
        lOptBeans.add(lOptBean5);
        mMenuOpAdapter.setOptionBeans(lOptBeans);
        userActivityPermission();
    }

    private void roleChangeSet(List<ProjectRoleBean> list){
        // With one or two roles the item switches straight to a role; with three or more it opens
        // a popup of roles. Type 6 roles are never offered, so if every role has type 6 the item's
        // visibility is left as it was.
        if (menuItem != null) {
            if ((list==null||list.size()<=0) && menuItem != null) {
                menuItem.setVisible(false);
                return;
            }
            switch (list.size()){
                case 1:
                case 2:
                    // Each non-member role overwrites the label and click target, so when two
                    // qualify the later one in the list is the one used.
                    TextView textView = menuItem.getActionView().findViewById(R.id.tv_title);
                    for (ProjectRoleBean otherRoleBean : list) {
                        // role type 6 is the plain member role
                        if (!(otherRoleBean.getRoleType()==6)){
                            textView.setText("切换为"+otherRoleBean.getRoleName());
                            menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeRole(otherRoleBean);
                                }
                            });
                            menuItem.setVisible(true);
                        }
                    }
                    break;
                default:
                    menuItem.setVisible(true);
                    ((TextView) menuItem.getActionView().findViewById(R.id.tv_title)).setText("切换角色");
                    // The popup view is rebuilt on every call, but menuClickSet creates the
                    // PopupWindow only on the first click and keeps that first content view
                    // afterwards.
                    final View view  = getLayoutInflater().inflate(R.layout.project_change_role_pop_layout,null);
                    LinearLayout linearLayout = view.findViewById(R.id.ll_pop);
                    for (ProjectRoleBean projectRoleBean : list) {
                        if (!(projectRoleBean.getRoleType()==6)){
                            linearLayout.addView(getPopContentView(projectRoleBean));
                        }
                    }

                    menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuClickSet(view,v);
                        }
                    });
                    break;
            }

        }

    }

    private void changeRole(ProjectRoleBean projectRoleBean){
        // The project is handed over both as its id and as JSON of Currentpro, along with the
        // chosen role type; this screen then finishes, so back does not return to it.
        Intent intent = new Intent(this, MyProjectMainActivity2.class);
        intent.putExtra("projectId",""+AppApplication.Currentpro.getId());
        intent.putExtra("projetc", JsonUtils.toJson(AppApplication.Currentpro));
        intent.putExtra("roleType",projectRoleBean.getRoleType());
        startActivity(intent);
        finish();
    }

    private void menuClickSet(View contentView,View clickView) {
        if (mPopupWindow==null) {
            // The width comes from a dimension resource and the height wraps the role rows. The
            // final true makes the popup focusable so it takes key input while open.
            mPopupWindow = new PopupWindow(contentView, getResources().getDimensionPixelSize(R.dimen.pop_with), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(contentView);
        }
        // Below API 24 the overload with explicit zero offsets is used; both calls anchor the
        // popup under the clicked item.
        if (Build.VERSION.SDK_INT<24) {
            mPopupWindow.showAsDropDown(clickView,0,0);
        } else {
            mPopupWindow.showAsDropDown(clickView);
        }
    }

    private TextView getPopContentView(ProjectRoleBean projectRoleBean){
        TextView textView = new TextView(this);
        textView.setText(projectRoleBean.getRoleName());
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.item_margin_top),
                getResources().getDimensionPixelSize(R.dimen.item_margin_top),
                0,getResources().getDimensionPixelSize(R.dimen.item_margin_top));
        // Role types other than the three handled here keep a null drawable, so the row shows only
        // its name.
        Drawable drawable = null;
        // role types: 6 member, 5 teacher, 3 area
        if (projectRoleBean.getRoleType()==6){
            drawable =ContextCompat.getDrawable(this,R.drawable.ic_project_member);
        }else if (projectRoleBean.getRoleType()==5){
            drawable =ContextCompat.getDrawable(this,R.drawable.ic_project_teacher);
        }else if (projectRoleBean.getRoleType()==3){
            drawable =ContextCompat.getDrawable(this,R.drawable.project_area_icon);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeRole(projectRoleBean);
            }
        });
        return textView;
    }

    /**
     * Holds the icon and label of one shortcut cell; rootView carries the click listener, which
     * the adapter sets on every bind.
     */
    public static class MeunViewHoulder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvIcon;
        TextView mTvOpName;

        MeunViewHoulder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            mIvIcon = rootView.findViewById(R.id.iv_icon);
            mTvOpName = rootView.findViewById(R.id.tv_opName);
        }
    }

    /**
     * An inner class so its publish shortcut can read mProid and call startActivity on this
     * activity.
     */
    public class MenuOpAdapter extends RecyclerView.Adapter<MeunViewHoulder> {
        private List<MainBean.OptionBean.OptBean> mOptionBeans = new ArrayList<>();

        void setOptionBeans(List<MainBean.OptionBean.OptBean> pOptionBeans) {
            if (pOptionBeans != null) {
                mOptionBeans = pOptionBeans;
                notifyDataSetChanged();
            }
        }
        /**
         * A position past the end appends instead of inserting, so add(index) never throws for a
         * large index. For example, with 8 entries a position of 9 appends at index 8.
         */
        void addOptionBeans(MainBean.OptionBean.OptBean optBean,int position) {
            if (mOptionBeans!=null){
                if (position<=mOptionBeans.size()){
                    mOptionBeans.add(position , optBean);
                }else {
                    mOptionBeans.add(optBean);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public MeunViewHoulder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_muen, parent, false);
            return new MeunViewHoulder(lView);
        }

        @Override
        public void onBindViewHolder(MeunViewHoulder holder, int position) {
            MainBean.OptionBean.OptBean lOptBean = mOptionBeans.get(position);
            // A String switch needs a non-null title; every entry built in this file gets one.
            // Each case sets its own listener, which replaces any listener left on a recycled
            // holder.
            switch (lOptBean.getTitle()) {
                case "管理角色":
                    holder.mIvIcon.setImageResource(R.drawable.guanlijiaose);
                    holder.rootView.setOnClickListener(v->{});
                    break;
                case "发简报":
                    holder.mIvIcon.setImageResource(R.drawable.fajianbao);
                    holder.rootView.setOnClickListener(v->{});
                    break;
                case "管理活动":
                    holder.mIvIcon.setImageResource(R.drawable.gaunlihuodong);
                    holder.rootView.setOnClickListener(v->ManeageAcActivity.start(v.getContext()));
                    break;
                case "点评资源":
                    holder.mIvIcon.setImageResource(R.drawable.dianpingziyuan);
                    holder.rootView.setOnClickListener(v->{});
                    break;
                case "批阅作业":
                    holder.mIvIcon.setImageResource(R.drawable.piyuezuoye);
                    holder.rootView.setOnClickListener(v->{
                        RxActivityTool.skipActivity(v.getContext(), ReadTaskActivity.class);
                    });
                    break;
                case "统计数据":
                    holder.mIvIcon.setImageResource(R.drawable.tongjishuju);
                    holder.rootView.setOnClickListener(v-> WebViewActivity.loadUrl(v.getContext(),Urls.signAll()));
                    break;
                case "发布活动":
                    holder.mIvIcon.setImageResource(R.drawable.tongjishuju);
                    holder.rootView.setOnClickListener(v-> {
                        Intent intent = new Intent(v.getContext(),PubProAcActivity.class);
                        intent.putExtra("projectId",mProid);
                        startActivity(intent);
                    });
                    break;
                // Clears the icon and listener so a recycled cell showing a blank entry does not
                // keep a previous shortcut's action.
                default:
                    holder.mIvIcon.setImageDrawable(null);
                    holder.rootView.setOnClickListener(null);
                    break;
            }
            holder.mTvOpName.setText(lOptBean.getTitle());

        }

        @Override
        public int getItemCount() {
            // Caps the grid at eight cells; entries beyond index 7 stay in the list but are never
            // bound.
            return mOptionBeans.size()<8?mOptionBeans.size():8;
        }
    }

    private void getRoleList() {
        NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>> callback = new NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>>() {
            @Override
            public void onSuccess(Response<NetCacheBean<List<ProjectRoleBean>>> response) {
                if (isFinishing()){
                    return;
                }
                // Applies roles only for a complete reply with a code of 200. Errors are ignored,
                // so the role item keeps its current state.
                if (response!=null&&response.body()!=null&&response.body().data!=null&&response.body().code.intValue()==200){
                    roleChangeSet(response.body().data);
                }
            }

            @Override
            public void onNetCallErro(String errString) {
            }
        };

        String lCode = "";
        String lID = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            lCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            lID = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
        }
        // Reads Currentpro without a null check, so it requires a loaded or intent-created
        // project.
        NetUtil.getInstance().roleList(getClass().getSimpleName(), "" + AppApplication.Currentpro.getId(), lCode, "" + lID, callback);
    }

    private void checkId() {
        if (CommonUtils.isLogin()){
            // Prompts only for a logged-in user whose cached card number is empty. The dialog is
            // built once and reused, with its input cleared before each showing.
            if (RxDataTool.isEmpty(AppApplication.getInstance().getCacheUserDate().getIdCardNo())) {
                if (idDailog==null){
                    initIdDailog();
                }
                if (!idDailog.isShowing()) {
                    IdDailog.etCount.setText("");
                    idDailog.show();
                }
            }
        }

    }
    @SuppressLint("HandlerLeak")
    private void initIdDailog() {
        IdDailog = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_add_idcardnum, null, false);
        // Created on the thread that runs initIdDailog, so its messages update the dialog views on
        // that thread. Message 4 resets to the input view, 0 locks the form during upload, 1
        // closes and re-runs checkId, 2 shows the failure panel with res, and 3 re-enables the
        // form and toasts res.
        final Handler lHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        IdDailog.btnSure.setText("数据上传中...");
                        IdDailog.etCount.setEnabled(false);
                        IdDailog.btnSure.setClickable(false);
                        break;
                    case 1:
                        idDailog.cancel();
                        IdDailog.etCount.setEnabled(true);
                        checkId();
                        break;
                    case 2:
                        IdDailog.llSoory.setVisibility(View.VISIBLE);
                        IdDailog.llInput.setVisibility(View.GONE);
                        IdDailog.tvMsg.setText(res);
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.btnSure.setText("重新输入");
                        // Retry discards this dialog and builds a fresh binding and dialog;
                        // checkId then shows the new one, because it is not yet showing.
                        IdDailog.btnSure.setOnClickListener(v->{
                            IdDailog.etCount.setEnabled(true);
                            idDailog.dismiss();
                            initIdDailog();
                            checkId();
                        });
                        break;
                    case 3:
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.btnSure.setText("确定");
                        IdDailog.etCount.setText("");
                        RxToast.info(res);
                        break;
                    case 4:
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.llInput.setVisibility(View.VISIBLE);
                        IdDailog.etCount.setText("");
                        IdDailog.ivClear.setVisibility(View.GONE);
                        IdDailog.llSoory.setVisibility(View.GONE);
                        IdDailog.btnSure.setText("确  定");
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }

        };

        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(IdDailog.getRoot());
        idDailog = lBuilder.create();
        // Not cancelable, so back and outside touches do not close it; only the close icon, a
        // success reply or the handler's cancel do.
        idDailog.setCancelable(false);
        Window window = idDailog.getWindow();
        assert window != null;
        window.setBackgroundDrawableResource(R.color.transparent);
        IdDailog.ivClose.setOnClickListener(v->{
            if (idDailog.isShowing()) {
                IdDailog.etCount.setText("");
                idDailog.cancel();
            }
        });

        IdDailog.ivClear.setOnClickListener(v-> IdDailog.etCount.setText(""));

        IdDailog.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text; the indexOf call finds where that trimmed part starts
                // in the raw text.
                String code = s.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    IdDailog.ivClear.setVisibility(View.VISIBLE);
                    // Only letters and digits are allowed. The first other character is removed. The
                    // deletion fires this watcher again, so the check runs once more.
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        // Splitting at the first disallowed character with a limit of 2 keeps only
                        // the valid prefix. For example, " 12a-3" trims to "12a-3", which starts
                        // at 1 with a prefix "12a" of length 3, so the character at 4, the '-', is
                        // deleted.
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        IdDailog.etCount.setSelection(s.length());
                    }
                } else {
                    IdDailog.ivClear.setVisibility(View.GONE);
                }
            }
        });

        IdDailog.btnSure.setOnClickListener(new View.OnClickListener() {
            // Kept by this listener object while a request is in flight, so repeated taps send
            // only one upload; both callbacks reset it.
            boolean ing = false;
            @Override
            public void onClick(View v) {
                if (!ing) {
                    idCardCode = IdDailog.etCount.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardCode)) {
                        RxToast.warning("请输入您的身份证号！");
                        return;
                    }
                    // RxRegTool.isIDCard validates the format before anything is sent; an invalid
                    // entry only shows a warning and leaves the form editable.
                    if (RxRegTool.isIDCard(idCardCode)) {
                        ing = true;
                        lHandler.sendEmptyMessage(0);
                        NetUtil.getInstance().CompleteIdCardNo(idCardCode, new NetCacheCallback<NetCacheBean<String>>() {

                            @Override
                            public void onNetCallErro(String errString) {
                                ing = false;
                                res = errString + "!";
                                lHandler.sendEmptyMessage(2);
                                // sendEmptyMessage only queues message 2, and the handler applies
                                // it later on its own thread, where case 2 sets another click
                                // listener on the same button.
                                IdDailog.btnSure.setOnClickListener(v1 -> lHandler.sendEmptyMessage(1));
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                ing = false;
                                res = response.body().data;
                                // Success is detected by the reply text containing a fixed marker
                                // substring. The card number is then written to the cached user
                                // and saved, so the next checkId does not prompt again.
                                if (res != null && res.contains("成功")) {
                                    lHandler.sendEmptyMessage(3);
                                    NLoginBean lUserData = AppApplication.getInstance().getCacheUserDate();
                                    lUserData.setIdCardNo(idCardCode);
                                    AppApplication.getInstance().CacheUserData(lUserData);
                                    idDailog.cancel();
                                } else {
                                    lHandler.sendEmptyMessage(2);
                                    IdDailog.btnSure.setOnClickListener(v12 -> lHandler.sendEmptyMessage(1));
                                }
                            }
                        });
                    } else {
                        RxToast.warning("请输入正确的身份证号！");
                    }
                }
            }
        });
        // Puts the freshly built dialog into its input state before its first showing.
        lHandler.sendEmptyMessage(4);
    }

}
