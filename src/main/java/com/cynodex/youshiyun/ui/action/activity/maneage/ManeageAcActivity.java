/*
 * Runs the activity-management screen: init sets up the toolbar, two three-column filter grids and
 * a right-hand filter drawer, then starts two requests. loadData fetches the screen's ManageAcVM,
 * binds it, and rebuilds two tabs in the view pager: the activity list, and a results tab whose
 * title carries a count. loadPicData fills the section filter adapter with the server's entries
 * plus one extra 全部 entry. The drawer's confirm button passes the section and subject selections
 * to the list fragment. Both view models are reached through weak references, while the binding
 * holds them strongly.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityManeageAcBinding;
import com.cynodex.youshiyun.moudle.ManageAcVM;
import com.cynodex.youshiyun.moudle.ProAcListFgVM;
import com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ProAclistFragment;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ManeageAcActivity extends BaseActivity<ActivityManeageAcBinding> {

    /**
     * The tab names are static and shared by every instance of this screen; the fragment list
     * belongs to each instance. loadData clears and refills them.
     */
    private static List<String>     mTabNames  = new ArrayList<>();
    /**
     * Pager pages, filled by loadData; index 0 is the ProAclistFragment that the confirm button
     * looks for.
     */
    private        List<Fragment>   mFragment  = new ArrayList<>();
    /**
     * Weak handle to the screen's view model; init and each successful loadData replace it, and
     * setB on the binding keeps the object alive.
     */
    private        WeakReference<ManageAcVM> mManageAcVM = null;

    /**
     * Weak handle to the filter-list view model, whose section and subject adapters hold the
     * drawer selections; setP on the binding keeps it alive.
     */
    private WeakReference<ProAcListFgVM> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maneage_ac);
    }

    @Override
    protected void init() {
        // The binding keeps the view models (setB/setP); until then these locals do, so that they
        // are not collected while only the weak references point at them.
        ManageAcVM lManageAcVM = new ManageAcVM();
        ProAcListFgVM lListVM = new ProAcListFgVM();
        mManageAcVM = new WeakReference<>(lManageAcVM);
        adapter = new WeakReference<>(lListVM);

        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        final ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayHomeAsUpEnabled(true);
            lSupportActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(v -> onBackPressed());

        // Both filter grids show three items per row, and fixed size tells RecyclerView that
        // adapter changes do not alter its own size.
        bindingView.rvXuduan.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvXuduan.setHasFixedSize(true);
        bindingView.rvXueke.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvXueke.setHasFixedSize(true);

        bindingView.setB(lManageAcVM);
        bindingView.setP(lListVM);
        // The tab strip follows the pager, and its titles come from the pager adapter that
        // loadData sets later.
        bindingView.tabTitle.setupWithViewPager(bindingView.vpAcManage);
        findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.drawer.closeDrawer( Gravity.RIGHT);
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.drawer.closeDrawer( Gravity.RIGHT);
                // Until loadData succeeds, mFragment is empty, so confirming only closes the
                // drawer.
                if (mFragment != null && mFragment.size() > 0
                        && mFragment.get(0) != null && mFragment.get(0) instanceof ProAclistFragment) {
                    ((ProAclistFragment) mFragment.get(0))
                            .drawerSure(adapter.get().getSecAdapter().getSelected(),
                                    adapter.get().getSubAdapter().getSelected() );
                }
            }
        });
        loadData();

        loadPicData();

    }

    /**
     * 点击筛选
     */
    public void openDraw() {
        if (!bindingView.drawer.isDrawerOpen(GravityCompat.END))
            bindingView.drawer.openDrawer(Gravity.RIGHT);
    }


    /**
     * On failure the error view is shown; on success the response data becomes the bound
     * ManageAcVM, and the tabs are rebuilt from scratch.
     */
    private void loadData() {
        NetUtil.getInstance().ProjectActivityStart(new NetCacheCallback<NetCacheBean<ManageAcVM>>() {
            @Override
            public void onNetCallErro(String errString) {
                showError();
            }

            @Override
            public void onSuccess(Response<NetCacheBean<ManageAcVM>> response) {
               NetCacheBean<ManageAcVM> lBody = response.body();
                mManageAcVM = new WeakReference<ManageAcVM>(lBody.data);
                bindingView.setB(mManageAcVM.get());
                showContentView();

                // Both lists are cleared first, so repeated loads from onRefresh do not append
                // duplicate tabs.
                mTabNames.clear();
                mFragment.clear();
                mTabNames.add(getResources().getString(R.string.activitylist));
                // The count in the results title is capped: 150 gives "(99+)", while 42 gives
                // "(42)".
                if (mManageAcVM.get().getAllCount() > 99) {
                    mTabNames.add(getResources().getString(R.string.activityres) + "(99+)");
                } else {
                    mTabNames.add(getResources().getString(R.string.activityres) + "(" + mManageAcVM.get().getAllCount() + ")");
                }
                mFragment.add(ProAclistFragment.newInstance());
                mFragment.add(ProAcResFragment.newInstance());
                // A new adapter on each load swaps in the two freshly created fragments.
                bindingView.vpAcManage.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), mFragment, mTabNames));
            }
        });


    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ManeageAcActivity.class);
        context.startActivity(starter);
    }


    /**
     * Re-runs only loadData; loadPicData is not repeated, so the filter entries stay as first
     * loaded.
     */
    @Override
    protected void onRefresh() {
        loadData();
    }


    /**
     * A failure here is only logged, and the screen's content or error state is left as it was.
     */
    private void loadPicData() {

        NetUtil.getInstance().getEduInfo(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                Log.e("loadPicData", "onNetCallErro: " + errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                List<NCNLBean> lData = response.body().data;
                // The extra 全部 entry has an empty code and a sub-list holding only itself; it is
                // appended after the server's entries before the list reaches the section adapter.
                NCNLBean prBean = new NCNLBean();
                prBean.setCode("");
                prBean.setName("全部");
                List<NCNLBean> ls = new ArrayList<>();
                ls.add(prBean);

                prBean.setList(ls);
                lData.add(prBean);
                adapter.get().getSecAdapter().setData(lData);
            }
        });
    }
}
