/*
 * Shows one project's management home screen for the signed-in user, listing the workshops,
 * classes or regions that the role passed in as "roleType" manages, and offering a switch to the
 * user's other roles in the project. onCreate reads the intent extras, initView sets up the header
 * and the two-column grid for that role, and then two requests run: getRoleList feeds
 * roleChangeSet to configure the toolbar switch button, and getClassList feeds dealData to fill
 * the adapter. Switching role starts either the member project screen or a fresh copy of this
 * screen, and finishes this one. currentType, pageIndex and projectId are shared by all these
 * steps and decide which endpoint, labels and next screen are used.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassBena;
import com.cynodex.youshiyun.bean.ProjectRoleBean;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class MyProjectMainActivity2 extends ShiYunBaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Built once by menuClickSet from the role popup layout and reused on later clicks; changeRole
     * dismisses it if it is still showing before leaving.
     */
    private PopupWindow mPopupWindow;

    /**
     * Set only in onCreateOptionsMenu; while it is null, roleChangeSet does nothing.
     */
    private MenuItem menuItem;

    private String projectId;
    private NProJect project;
    private String deviceCode = "";
    private String userId = "";
    /**
     * Role of this screen: 8 selects the workshop list, 3 the paged region list, and any other
     * value (0 when the extra is absent) the class list.
     */
    private int currentType;

    /**
     * Page size, sent only with the region request; the workshop and class requests carry no
     * paging values.
     */
    private int limit = 20;
    /**
     * One-based page number, advanced by load-more and stepped back when a request fails, so a
     * failed page 2 returns to 1 and the next load-more asks for page 2 again.
     */
    private int pageIndex = 1;
    /**
     * Unit word appended to the managed-count text, picked in initView from currentType.
     */
    private String typeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_main_new_layout);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("projectId"))
            projectId = getIntent().getStringExtra("projectId");

        // The project arrives as JSON under the key "projetc", which changeRole also writes; with
        // no such extra, project stays null and the project name is not shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("projetc")))
            project = JsonUtils.fromJson(getIntent().getStringExtra("projetc"), NProJect.class);

        currentType = getIntent().getIntExtra("roleType", 0);

        // initView must run before either request, because it reads the cached user's deviceCode
        // and userId that both requests send and installs the adapter that dealData casts.
        initView();
        showLoding();
        getRoleList();
        getClassList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change_role, menu);
        // Only the action view of this item is used as the switch button; roleChangeSet later sets
        // its text and click handling. If the role list response arrives before this runs,
        // menuItem is still null and the button stays as inflated.
        menuItem = menu.findItem(R.id.change_role);
        Log.d("onCreateOptionsMenu", "onCreateOptionsMenu");
        return true;
    }

    /**
     * 初始化布局视图
     */
    private void initView() {

        // Without a cached user, deviceCode and userId keep their empty-string defaults and are
        // sent as such.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
            CommonUtils.loadHeadImag(this, AppApplication.getInstance().getCacheUserDate().getPhoto(), ivHead);
        }

        // Makes the status bar transparent before the toolbar is set as the action bar, so the
        // header image can sit under it.
        RxBarTool.transparencyBar(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProjectMainActivity2.this.finish();
            }
        });


        if (AppApplication.getInstance().getCacheUserDate() != null) {
            tvName.setText(AppApplication.getInstance().getCacheUserDate().getUsername());
        }

        if (project != null) {
            tvProjectName.setText(project.getName());
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        // Nested scrolling is switched off so the grid scrolls as part of the NestedScrollView,
        // whose bottom-edge listener below drives load-more.
        recyclerview.setNestedScrollingEnabled(false);
        ClassManagerAdapter classManagerAdapter = new ClassManagerAdapter(this, R.layout.project_class_list_item_layout);

        // Each branch sets the word used in the count text and the role badge shown to the right
        // of the user name; the region branch leaves the adapter's type name unset.
        if (currentType == 8) {
            classManagerAdapter.setTypeName("仿");
            typeName = "工作仿";
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_8);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            tvName.setCompoundDrawablePadding(4);
        } else if (currentType == 3) {
            typeName = "区域";
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_3);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            tvName.setCompoundDrawablePadding(4);
        } else {
            classManagerAdapter.setTypeName("班");
            typeName = "班级";
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.project_role_5);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            tvName.setCompoundDrawablePadding(4);
        }

        recyclerview.setAdapter(classManagerAdapter);

        classManagerAdapter.setItemClick(new ClassManagerAdapter.ItemClick() {
            @Override
            public void itemClick(ClassBena classBena) {
                // dealData tags every region item with type 2, so only region items open the
                // region screen; workshop (1) and class (0) items open the class management
                // screen.
                if (classBena.getType() == 2) {
                    intoReginManger(classBena);
                } else {
                    intoClassMangerment(classBena);
                }

            }
        });


        // Pull-to-refresh is off for every role; only the region role, whose request is paged,
        // gets load-more.
        refresh.setEnableRefresh(false);
        if (currentType == 3) {
            refresh.setEnableLoadMore(true);
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageIndex++;
                    getClassList();
                }
            });
        } else {
            refresh.setEnableLoadMore(false);
        }


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when the scroll reaches the very bottom, i.e. the scroll offset equals
                // content height minus viewport height; for example, 2000 px of content in an 800
                // px viewport triggers at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    refresh.autoLoadMore();
                }
            }
        });

    }

    /*
     * 进到班级管理界面
     * intoClassMangerment
     * @param classBena
     */
    private void intoClassMangerment(ClassBena classBena) {
        Intent intent = new Intent(this, ClassManagementActivity.class);
        intent.putExtra("projectName", project != null ? project.getName() : null);
        intent.putExtra("projectId", projectId);
        intent.putExtra("roleType", currentType);
        // The workshop role passes workshop name and id with managementType 1; all other roles
        // pass class name and id with managementType 0, so the target screen can tell the two
        // apart.
        if (currentType == 8) {
            intent.putExtra("className", classBena.getWorkshopName());
            intent.putExtra("id", classBena.getWorkshopId());
            intent.putExtra("managementType", 1);
        } else {
            intent.putExtra("className", classBena.getClassName());
            intent.putExtra("id", classBena.getClassId());
            intent.putExtra("managementType", 0);
        }
        startActivity(intent);
    }

    /*
     * 进到区域管理界面
     * intoReginManger
     * @param classBena
     */
    private void intoReginManger(ClassBena classBena) {
        Intent intent = new Intent(this, AreaManamentActivity.class);
        // Reached only from items tagged as regions, which exist only when currentType is 3.
        intent.putExtra("projectName", project.getName());
        intent.putExtra("projectId", projectId);
        intent.putExtra("regionId", classBena.getRegionId());
        intent.putExtra("roleType", currentType);
        intent.putExtra("reginName", classBena.getName());
        startActivity(intent);
    }

    /*
     * 弹出窗口点击设置
     * menuClickSet
     * @param contentView
     * @param clickView
     */
    private void menuClickSet(View contentView, View clickView) {

        // The popup is created with the content view from the first click only; later calls reuse
        // it and just show it again below the clicked view.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, getResources().getDimensionPixelSize(R.dimen.pop_with), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(contentView);
        }

        mPopupWindow.showAsDropDown(clickView, 0, 0);
    }

    /**
     * 生成切换角色弹窗中的角色条目
     * getPopContentView
     */
    private TextView getPopContentView(ProjectRoleBean projectRoleBean) {
        TextView textView = new TextView(this);
        textView.setText(projectRoleBean.getRoleName());
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        // Left, top and bottom padding all use the same dimension, with no right padding.
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.item_margin_top), getResources().getDimensionPixelSize(R.dimen.item_margin_top), 0, getResources().getDimensionPixelSize(R.dimen.item_margin_top));

        Drawable drawable = null;

        // Role types 6, 5 and 3 get an icon; any other type shows text only.
        if (projectRoleBean.getRoleType() == 6) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_project_member);
        } else if (projectRoleBean.getRoleType() == 5) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_project_teacher);
        } else if (projectRoleBean.getRoleType() == 3) {
            drawable = ContextCompat.getDrawable(this, R.drawable.project_area_icon);
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeRole(projectRoleBean);
            }
        });

        return textView;
    }

    /**
     * 设置右上角切换角色按钮
     * roleChangeSet
     *
     * @param list
     */
    private void roleChangeSet(List<ProjectRoleBean> list) {
        if (menuItem != null) {


            // A null or empty role list hides the switch button and stops here.
            if ((list == null || list.size() <=0) && menuItem != null) {
                menuItem.setVisible(false);
                return;
            }
            // One role means there is nothing to switch to, so the button is hidden.
            switch (list.size()) {
                case 1:
                    menuItem.setVisible(false);
                    break;
                case 2:
                    menuItem.setVisible(true);
                    TextView textView = (TextView) menuItem.getActionView().findViewById(R.id.tv_title);
                    for (ProjectRoleBean roleBean : list) {
                        // With two roles, the one whose type differs from currentType becomes the
                        // direct target; for roles 5 and 3 while on 5, the button reads the switch
                        // prefix plus role 3's name and a click goes straight to changeRole. If
                        // both roles share currentType, text and click handling are left unset.
                        if (roleBean.getRoleType() != currentType) {
                            textView.setText("切换为" + roleBean.getRoleName());
                            final ProjectRoleBean otherRoleBean = roleBean;
                            menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeRole(otherRoleBean);
                                }
                            });
                        }
                    }
                    break;
                // Three or more roles show a generic switch label and open a popup listing the
                // others.
                default:
                    menuItem.setVisible(true);
                    ((TextView) menuItem.getActionView().findViewById(R.id.tv_title)).setText("切换角色");

                    final View view = getLayoutInflater().inflate(R.layout.project_change_role_pop_layout, null);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_pop);

                    // The current role is left out of the popup, so with roles 6, 5 and 3 while on
                    // 5, the popup holds two entries.
                    for (ProjectRoleBean projectRoleBean : list) {
                        if (projectRoleBean.getRoleType() != currentType)
                            linearLayout.addView(getPopContentView(projectRoleBean));
                    }

                    menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuClickSet(view, v);
                        }
                    });
                    break;
            }
        }


    }


    /**
     * 切换角色
     * changeRole
     *
     * @param projectRoleBean
     */
    private void changeRole(ProjectRoleBean projectRoleBean) {
        // Dismissing first keeps the popup from staying attached to a window that is about to
        // finish.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        // Role 6 leaves this screen for the member project screen, handing the project over
        // through the AppApplication.Currentpro static field instead of an extra.
        if (projectRoleBean.getRoleType() == 6) {
            AppApplication.Currentpro = project;
            MyProjectActivty.start(this);
            finish();
        } else {
            Log.d("changeRole", "roleType == " + projectRoleBean.getRoleType());
            // Any other role relaunches this activity with the same project id and JSON but the
            // new roleType, so onCreate rebuilds labels, endpoint and menu for that role.
            Intent intent = new Intent(this, MyProjectMainActivity2.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projetc", JsonUtils.toJson(project));
            intent.putExtra("roleType", projectRoleBean.getRoleType());
            startActivity(intent);
            finish();
        }

    }

    /*
     * 获取班级区域列表
     * getClassList
     */
    private void getClassList() {

        // With no projectId, no list request is made and the loading indicator is dismissed
        // here.
        if (TextUtils.isEmpty(projectId)) {
            dissmissLoding();
            RxToast.info("抱歉,数据异常");
        } else {

            NetCacheCallback<NetCacheBean<NPList<ClassBena>>> callback = new NetCacheCallback<NetCacheBean<NPList<ClassBena>>>() {

                @Override
                public void onNetCallErro(String errString) {
                    // Results that arrive after the activity is finishing are ignored, so no views
                    // are touched on a closing screen.
                    if (!isFinishing()) {
                        if (refresh.isEnableLoadMore())
                            refresh.finishLoadMore();
                        dissmissLoding();
                        // Rolls back the increment made by load-more so the failed page is asked
                        // for again; page 1 is never decremented.
                        if (pageIndex > 1)
                            pageIndex--;
                        RxToast.info("抱歉,数据异常");
                    }

                }

                @Override
                public void onSuccess(Response<NetCacheBean<NPList<ClassBena>>> response) {
                    if (!isFinishing()) {
                        if (refresh.isEnableLoadMore())
                            refresh.finishLoadMore();
                        dissmissLoding();
                        if (response != null && response.body() != null) {
                            if (response.body().code == 200) {
                                // An empty or missing list leaves both the count text and the
                                // adapter as they were.
                                if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                    // The total comes from the response rather than the list size,
                                    // so with paging it can exceed the number of items loaded so
                                    // far.
                                    tvManagerCount.setText("共管理" + response.body().getData().getTotal() + "个" + typeName);
                                    dealData(response.body().data.getList());
                                }

                            } else {
                                RxToast.info(response.body().message);
                            }
                        }
                    }
                }
            };

            // The endpoint follows currentType; only the region request takes limit and pageIndex,
            // while the other two pass this class's simple name as their first argument.
            if (currentType == 8) {
                NetUtil.getInstance().getWorkshopList(getClass().getSimpleName(), projectId, deviceCode, userId, callback);
            } else if (currentType == 3) {
                NetUtil.getInstance().getRegionList(projectId, limit, pageIndex, deviceCode, userId, callback);
            } else {
                NetUtil.getInstance().getClassList(getClass().getSimpleName(), projectId, deviceCode, userId, callback);
            }
        }

    }

    /**
     * 设置适配器数据
     * dealData
     *
     * @param list
     */
    private void dealData(List<ClassBena> list) {
        if (list != null) {

            for (ClassBena classBena : list) {
                if (currentType == 8) {
                    // The type set here is what the item click handler reads to choose the next
                    // screen.
                    classBena.setType(1);
                } else if (currentType == 3) {
                    classBena.setType(2);
                } else {
                    classBena.setType(0);
                }
            }


            // Page 1 replaces the adapter's items; later pages are appended to them.
            if (pageIndex == 1) {
                ((ClassManagerAdapter) recyclerview.getAdapter()).setItem(list);
            } else {
                ((ClassManagerAdapter) recyclerview.getAdapter()).addData(list);
            }
        }
    }


    /**
     * 获取项目下的角色权限
     * getRoleList
     */
    private void getRoleList() {
        NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>> callback = new NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>>() {

            // A failed role request changes nothing, so the switch button keeps its inflated
            // state.
            @Override
            public void onNetCallErro(String errString) {
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<ProjectRoleBean>>> response) {
                // Anything other than a 200 code with a non-null list is dropped without a
                // message, unlike the class list request.
                if (!isFinishing() && response != null && response.body() != null && response.body().data != null) {
                    if (response.body().code == 200) {
                        roleChangeSet(response.body().data);
                    }
                }
            }
        };

        NetUtil.getInstance().roleList(getClass().getSimpleName(), projectId, deviceCode, userId, callback);
    }
}
