/*
 * Builds the home screen: a banner carousel, a fixed grid of five shortcut options, a tabbed pager
 * of category pages, a task preview for logged-in users and one optional advertisement image.
 * loadData starts four independent setup paths, and each network callback fills only its own
 * views. The banner path decides between image ads, a list of project names and the user's own
 * projects, based on login state and how many projects the user has. The static view holders are
 * created by the banner and read the fragment's static mANList, so a name clicked in the banner
 * resolves to the project at the same index.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.Banner.holder.MZViewHolder;
import com.cynodex.youshiyun.View.ListViewForScrollView;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.bean.MainBean;
import com.cynodex.youshiyun.databinding.FgMianBinding;
import com.cynodex.youshiyun.databinding.LayoutDynamicmodeMianBinding;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.SwitchProjectActivity;
import com.cynodex.youshiyun.ui.action.TaskListActivity;
import com.cynodex.youshiyun.ui.action.project.ProjectListActivity;
import com.cynodex.youshiyun.ui.adapter.AdpDynmicModeMain;
import com.cynodex.youshiyun.ui.adapter.AdpOptioonModeMain;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NBanner;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewPlate;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * bindingView is the generated binding for the layout returned by setContent; every setup method
 * reads its views through it.
 */
public class MainFragment extends BasePagerFragment<FgMianBinding> {

    private static final String TAG = "MainFragment";
    private List<NBanner> mBanners = new ArrayList<>();
    /**
     * Static so the static BannerAdsViewHolder can read it. Each successful getAllPro load
     * replaces it, and the banner shows names from its first three entries in the same order.
     */
    private static List<NProJect> mANList;
    /**
     * The logged-in user's own projects from getPrjectListNew, used directly as banner pages when
     * there is at least one.
     */
    private List<NProJect> NProJects;
    /**
     * Size of NProJects; 0, 1 to 5, or 6 and more each select a different banner layout in
     * initBanner2.
     */
    private int mProCount;
    /**
     * Filled by initOptionData and read right after by initOptionMode; nothing else uses it.
     */
    private MainBean mMainBean;

    @Override
    public int setContent() {
        return R.layout.fg_mian;
    }

    @Override
    public void initView() {
        // The carousel's page indicator stays hidden for every banner variant.
        bindingView.banner.setIndicatorVisible(false);
        // The loading state stays until a banner callback calls showContentView, or until
        // showError on a failed request.
        showLoading();
    }

    @Override
    public void loadData() {
        initBanner2();
        initOptionMode();
        initPagerMode();
        getAdvertisement();
    }

    /**
     * Chooses one of three banner flows. Logged out, it shows up to three project names followed
     * by image ads. Logged in with no projects, it shows the same thing. Logged in with projects,
     * it shows the user's own projects, topped up with ads while there are fewer than six.
     */
    public void initBanner2() {
        if (bindingView != null) {
            //没登录加载默认样式
            if (!CommonUtils.isLogin()) {
                // Logged-out path: fetch the first page of all projects, then request the banners
                // from inside that callback, so the name list is complete before the pages are
                // built.
                NetUtil.getInstance().getAllPro("1", "", "", "", "", "", "", new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        showError();
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                        List<String> lStrings = new ArrayList<>();
                        mANList = response.body().data.getList();
                        // Caps the names at three. A list of 7 projects gives 3 names, a list of 2
                        // gives 2, and an empty list gives none.
                        int i = 3;
                        if (mANList.size() <= 3) {
                            i = mANList.size();
                        }
                        for (int lIndex = 0; lIndex < i; lIndex++) {
                            NProJect lNProJect = mANList.get(lIndex);
                            lStrings.add(lNProJect.getName());
                        }
                        // This nested request's callback captures lStrings, the names collected
                        // just above.
                        NetUtil.getInstance().getBanner(new NetCacheCallback<NetCacheBean<List<NBanner>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                if (errString != null) {
                                    showError();
                                    RxToast.error(errString);
                                }
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<List<NBanner>>> response) {
                                // Drops the result if the hosting activity is gone or closing,
                                // because setting pages would touch views that are going away.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (response.body() == null || response.body().data == null) {
                                    RxToast.info("抱歉数据异常");
                                    return;
                                }
                                // The server list is used as is and mutated by the insert below.
                                mBanners = response.body().data;
                                // An NBanner carrying a name list goes first. BannerAdsViewHolder
                                // shows it as the text page because getList is non-null, and every
                                // other banner is shown as an image. With no names, only image
                                // pages appear.
                                if (!RxDataTool.isEmpty(lStrings)) {
                                    NBanner lBanner = new NBanner();
                                    lBanner.setList(lStrings);
                                    mBanners.add(0, lBanner);
                                }
                                // Each page gets a holder built with the fragment's context, which
                                // that holder later casts for its login checks.
                                bindingView.banner.setPages(mBanners, () -> new BannerAdsViewHolder(getContext()));
                                showContentView();
                            }
                        });
                    }

                });
                // Logged-out users never see the task block; it is hidden at once without waiting
                // for any request.
                bindingView.layoutDynamicmodeMian.llRootDynamicmodeMain.setVisibility(View.GONE);
            } else {
                // Logged-in path: request the user's own projects, passing the cached user id as a
                // string.
                NetUtil.getInstance().getPrjectListNew("", "", 10, 1, 2, String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()), new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        if (errString != null) {
                            showError();
                            RxToast.error(errString);
                        }
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                        NPList<NProJect> lData = response.body().data;
                        NProJects = lData.getList();
                        mProCount = NProJects.size();
                        Log.e(TAG, "onSuccess:lSize" + mProCount);
                        // A user with no projects falls back to the logged-out layout: names from
                        // all projects followed by ad banners.
                        if (mProCount == 0) {
                            NetUtil.getInstance().getAllPro("1", "", "", "", "", "", "", new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {
                                @Override
                                public void onNetCallErro(String errString) {
                                    showError();
                                    RxToast.error(errString);
                                }

                                @Override
                                public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                                    // Skips the result once the fragment has left its activity,
                                    // since the code below writes bindingView.
                                    if (isDetached() || !isAdded()) {
                                        return;
                                    }
                                    List<String> lStrings = new ArrayList<>();
                                    mANList = response.body().data.getList();
                                    int i = 3;
                                    if (mANList.size() <= 3) {
                                        i = mANList.size();
                                    }
                                    for (int lIndex = 0; lIndex < i; lIndex++) {
                                        NProJect lNProJect = mANList.get(lIndex);
                                        lStrings.add(lNProJect.getName());
                                    }
                                    NetUtil.getInstance().getBanner(new NetCacheCallback<NetCacheBean<List<NBanner>>>() {
                                        @Override
                                        public void onNetCallErro(String errString) {
                                            if (errString != null) {
                                                showError();
                                                RxToast.error(errString);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response<NetCacheBean<List<NBanner>>> response) {
                                            // A missing body or data shows a toast and leaves the
                                            // loading state as it is.
                                            if (response.body() == null || response.body().data == null) {
                                                RxToast.info("抱歉数据异常");
                                                return;
                                            }
                                            mBanners = response.body().data;
                                            if (!RxDataTool.isEmpty(lStrings)) {
                                                NBanner lBanner = new NBanner();
                                                lBanner.setList(lStrings);
                                                mBanners.add(0, lBanner);
                                            }
                                            bindingView.banner.setPages(mBanners, () -> new BannerAdsViewHolder(getContext()));
                                            showContentView();
                                        }
                                    });
                                }

                            });
                        } else if (mProCount < 6) {
                            // One to five own projects: fetch banners and append some as extra
                            // pages, so the carousel holds at most six.
                            NetUtil.getInstance().getBanner(new NetCacheCallback<NetCacheBean<List<NBanner>>>() {
                                @Override
                                public void onNetCallErro(String errString) {
                                    showError();
                                    RxToast.error(errString);
                                }

                                @Override
                                public void onSuccess(Response<NetCacheBean<List<NBanner>>> response) {
                                    List<NBanner> lData1 = response.body().data;
                                    // Copies the list so the appended ad entries never land in
                                    // NProJects.
                                    List<NProJect> lPages = new ArrayList<>(NProJects);
                                    // Free slots. With 4 projects and 5 ads, n = 2 and allnum = 2,
                                    // giving 6 pages. With 4 projects and 1 ad, allnum = 1, giving
                                    // 5 pages.
                                    int n = 6 - mProCount;
                                    int allnum;
                                    // Null banner data counts as zero ads, so only the user's
                                    // projects are shown.
                                    int adnum = lData1 == null ? 0 : lData1.size();
                                    if (adnum < n) {
                                        allnum = adnum;
                                    } else {
                                        allnum = n;
                                    }
                                    for (int lI = 0; lI < allnum; lI++) {
                                        // Each ad is wrapped as an NProJect: the banner value
                                        // becomes the name and its url becomes the home URL.
                                        // BannerProViewHolder treats a name starting with "http"
                                        // as an image to load.
                                        NProJect lJect = new NProJect();
                                        lJect.setName(lData1.get(lI).getValue());
                                        lJect.setHomeUrl(lData1.get(lI).getUrl());
                                        lPages.add(lJect);
                                    }
                                    bindingView.banner.setPages(lPages, BannerProViewHolder::new);
                                    showContentView();
                                }
                            });
                        } else {
                            // Six or more projects: only the user's projects are shown, with no
                            // ads.
                            bindingView.banner.setPages(NProJects, BannerProViewHolder::new);
                            showContentView();
                        }
                    }
                });
                // The task block is loaded at the same time as the project request, and only for
                // logged-in users.
                initDymicMod();
            }
        }
    }

    /**
     * Builds the five fixed shortcut entries, with ids 1 to 5, a title and a local drawable for
     * each. The first four also carry an inline image data string in icourl.
     */
    private void initOptionData() {
        mMainBean = new MainBean();
        MainBean.OptionBean lOptionBean = new MainBean.OptionBean();
        List<MainBean.OptionBean.OptBean> lOptBeans = new ArrayList<>();
        MainBean.OptionBean.OptBean lOptBean = new MainBean.OptionBean.OptBean();
        lOptBean.setId(1);
        lOptBean.setTitle("选好课");
        lOptBean.setLocid(R.drawable.lookeforlession);
        lOptBean.setIcourl("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAGjUlEQVRoQ+1ae0xTVxz+LgJFwYKJFEVQiLosQnzhnLJlQHQSsgWQiLhHdL7YsmVT1G3JnEDZTLZkEVgy45BJpskQZLOUKOILNVFBRMVR5wMDyqSVGi0IA6T0LOfU1ttyL73l0ajnH27PPed3vu/3Or9zDxxe8Ma94Pjx8hKYkJgZwhG3bIBEA5zfyFuKGADulJEzKfWqzCtS1xO0gBk8d9k1wPtDJRwXo1NtOyWFhCCBifFKFTgugQrwGS277eE+qkOKsKGM6TX2+XR09UylMghIk640I1SKPGECCcpHVPsU/M3Cr5hQV7SPthfpjtbcnEDX6uJM4wyqTIOjdUUIZBE6cdzYMXWafZtnORIyXO+35h1pKjhcE8KsINGNhkTgXP0dlsYWhk8ZFg4uI1B0og4ZeyrQ3tnDgMu9ZVCuiUXKoqEZyyUEqNaXfbtXUOMl369E5BCs4RICSVv3okpzhxEIfW0e+9tYc5H9XRA2BX9tX2lDrrzqBtb+UCxIOEjhi2PZqfD19mLvXUIgMPE7tphfYCAilsaz59qDahhaWthzi2qbDdgNuaU4UHlVNEb4VnMJgcUb83Ct6T7cZZ6Yv3wZA3ahuATGnieYERKA4zmpNmDrG3XYra5Gc2tbPxLU3ba8F2XtdwmBnwpPY0fRGUGNbkp5ywaQs6nJJQQoKH4cWEDGzn8FBd+kOIvZZrzLCNBVaSrVNOoYgLDQCUNOoS4LYroQ9evHT/cAiwrHessQHsqqAJv2XGUhCjztZzU0jfcFXSUsNADZX8TbEHluslBbZzfeTsvDvwLZhM/GPrc/N1mIpsKMPUcZ1vGhIZg8a6aNFe7WXcWDxibWp1yzBOvjX3c6oEc0iPmusOizTwTBnfhlF+tPjpmJ3A3sOOFUG1EC/NTpiIB9SWGpWu3Z2Ae+ywjMTTSXEPbtkkrNuvgEBtr46NidW5IQ4OfD5uWVVesqqm+wVDbs5wFH2YRPhu9CYgTYiQkEnNiHEYKcLjeT0tGpTPKBZqAy2t4S9mU1nWtpBYdqcOj8PxJjgxj6TG6rW8u2qcQmSCZABTS3GgSLMr7wYIUvghX9v8LQNEzPEfw9ZJK8E3FTr0Mu60aYQg9Nqz80egXO3J3S29Xr6WGVS5CjVaenCZFwioBEtQkOo3uIBfxYWS+yoo8jJaxecGxbjwy7ayOwo+qNZ+9NSNOWpefYT5BMgG5I+WUXmBWcbU0tD6F9+JhNe3X8AxxM+QO+MvNxdKBW3jAdnx9+x/if0cNdLLAlE3AmiMVAjfF4gtrUXQx8emUM8i/Pw/q5F6GMrmRT2rplWHYgBc3tcpQkFyFcoUeRJhxpFXFPRZIr2tKMOXz5kgkMVJQNpEVCCDjOvEx2bLnVbRbvW4VregXrXx72N5RRlQy8Rh/A+pRRJ7E+opY9JxWtQNW9YPZsn14lE3BkbrH381N/ZvUTDdiadTutw8pvTcPasqXW33JZF9p7RrPfM/xb8Wfyfvh6md2sXq/Akn2rzGMJydWqMzZaJo4oARo3S9J2s7XWzalFVsxJG55F9eFIO2pxD/Mre/CWCTN//bT7Qae3FyE4rVOnR7uEAH/v2LTgLLZEnutnKD6JSfI2HP/wd6vm+YMT9r9vrGmZ5A4Qg7Y0Y5zTBAYXA9TA5j33t3gV4qbdsmKqb/VH/uUINLf74nzzZNZP3YjuB5FBzdi80JYsPw60pelWz5HsQoPLQs8I2FtgdWkiKm5PFw2tkuT9iAxutr5/t/CD7kvaQC8Q1GnV6bOdtsBABxMxFMY+Ey5eN4OInXoLBQnPKgIh/7fIEYqDwB1fWoK4VKvOSHSagKiqHLywfEeSexlRvXan4AZmAScaJ/y9wG5HluxCgyXAP8mJAXREYF7+x6aWdrkby6KcKVSnyjQf/QDhWnZiwvDdD9Aijlrhnt78Zc4+mGlfUvEKaPT+yFlSjrjpDTa62ngkDsXXwi3uY7MHuIQAXYSfwagrKaOOiRZyfPR88AS4082ZZtufD4Qv+RKyDBzg6zPas+Fm4dfTBus+/Hl8V6L9C4PuQhlTiXD/1n7iizVh+PHsm0Zth9xcxAFtfZwpWuj2UsIln2fDcF3yPXrcZU1/FtQTfTqMIX4PGVATceurvhc0is+Iar6PMyWKXb2KXrOCuF2hVhgO7Q9aBiG5XW4kc6BjpehNPbsrNnE5hONmc8DwXII5YEK1DYImjkBFRplU/GwjNvXl/VeDQZvdxRNfeAv8Dx8QAG2UXmotAAAAAElFTkSuQmCC");
        lOptBeans.add(lOptBean);

        MainBean.OptionBean.OptBean lOptBean1 = new MainBean.OptionBean.OptBean();
        lOptBean1.setId(2);
        lOptBean1.setTitle("做活动");
        lOptBean1.setLocid(R.drawable.ground);
        lOptBean1.setIcourl("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAEAklEQVRoQ+1ZbUhTURh+z9Smsql9GNMYWpgRrRqWUEZl9EEE5RJLE0KE+tOP0iSCoE0nBBWR9KMgA41+9F2uwAyCtEiCCFwtqiW1sHR9Ojfbms2dONfutbmve+/udYt2fu3ec+7zPs/7vOec3XMR/OMN/eP8IS4g2g7yckCxWb+aELfe1nYJISASPE4CMjX16gSMbiJAuYQ4BmwZRXjrl7b6Hj5ChMDjJEBR0vCOJj9OGNsGDLqpfAQEwiNJsRp0s9niBRVA28oAIZyLEGol18ky+V0v9shGfrhWkGsvxjUII04uYITVEoSa2OIFK1c/ATM3N2oSJN4WAJQRLAuLNm00kr5n7R2L2WYq1Dh2eNiGvajWeltLJZFuPgIUmsZihPH9cKTYBQyHMt7PBQ8jtMbadrgzsIAt+k6EgFphqjcVWlap59jogcY3/bKmqw/zyHVRwbzvTpc7oeelJZ1c12xb2bt4bvYwe8oAofB01etf5WZN+0njPeh5m9HS/mRs4cDQZb2lLQ4oIKukYZCUzlR5qvHFhTq/8ijcfQo+fhny4TkrMx2eNO/lwp0ZO6/yGDicblZ4G/afs5neDlBlPWDQMpXjU0JZJXpMBgQTYHpnheojVxgRhHzLoe2gmq3gJYALniACaJbdpvfUzyJVDi/iEx9igyeoAEFYcwThJCBFmvT6TF0pM4k4xhJl+KGzd7L7v9ozWc0BURgICBp2EgsYSxSosAJSpEnm03WlTlGi8wTdc+JGqsv9K59VCTHLqN3EM5zAj6WpYMHOE8ZBh5Pam8I6wAh4pBGYCU+4FW1xATxTJ9Bj/70Dps8pUHY5H+w/E/1SulzpgOsVZub+5efTobaD+uPo105utED5wm/M/dJL+fC4T+43Li3ZA9fKzaCa6Rrri9SBfe05cPXFjKD1cK3CDEVKB9WffXxJyLrpP/CU6u/uk0PZJWpVDNh2FXwC/doPwggIlVW51AP3ql6CMn2EChYsq6RvmdIBN/641Tc0Bdadnw8Ot7+rZKyPW5E6QABJGdkDBFOmuRnydCpJdgM12iW6j4jos0v9S0jqGS8fIUooZE1MRqcQDkwGz6Ax4gKimn4BltFo8494HxBrI2OdmEjngBgbGWvyQiyjYmxkkypArI2MtYhIS4h1ILEG8hbwuBJgNMqvxtJMgKXN7N7IFCV6CwLIkaVM6TVfPEgd5MZKy99xtHfYNZKHAYasBi1z9O97vL6loRUhVEVIExFJiQmcTpzFEvvLMyoj5Cl8jA0Dt3TMy7qPgAxNfUYylhAXqGPzWGsk+4C8amtbvYXm5veFhhLhRU2AUDEpp1gQQYgjjDuxBNf8TZ5w4/SRLxbETOQQFxBtV+IORNuB37LR0U/XkJywAAAAAElFTkSuQmCC");
        lOptBeans.add(lOptBean1);
        MainBean.OptionBean.OptBean lOptBean2 = new MainBean.OptionBean.OptBean();
        lOptBean2.setId(3);
        lOptBean2.setTitle("找名师");
        lOptBean2.setLocid(R.drawable.workspace);
        lOptBean2.setIcourl("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAGuklEQVRoQ+1ZfUxTVxS/5/s1LV8KTkFAQVxmFOc35lT2wSYhWwCLiHtE58c2y+ZMUbclcwJlM9mSRWDJjENmmSZDkM1SosCGH9REBREVR50PDCiTVmq0IAyQ0rOcU1ttyL73l0ajnH27PPed3vu/3Or9zDxxe8Ma94Pjx8hKYkJgZwhG3bIBEA5zfyFuKGADulJEzKfWqzCtS1xO0gBk8d9k1wPtDJRwXo1NtOyWFhCCBifFKFTgugQrwGS277eE+qkOKsKGM6TX2+XR09UylMghIk640I1SKPGECCcpHVPsU/M3Cr5hQV7SPthfpjtbcnEDX6uJM4wyqTIOjdUUIZBE6cdzYMXWafZtnORIyXO+35h1pKjhcE8KsINGNhkTgXP0dlsYWhk8ZFg4uI1B0og4ZeyrQ3tnDgMu9ZVCuiUXKoqEZyyUEqNaXfbtXUOMl369E5BCs4RICSVv3okpzhxEIfW0e+9tYc5H9XRA2BX9tX2lDrrzqBtb+UCxIOEjhi2PZqfD19mLvXUIgMPE7tphfYCAilsaz59qDahhaWthzi2qbDdgNuaU4UHlVNEb4VnMJgcUb83Ct6T7cZZ6Yv3wZA3ahuATGnieYERKA4zmpNmDrG3XYra5Gc2tbPxLU3ba8F2XtdwmBnwpPY0fRGUGNbkp5ywaQs6nJJQQoKH4cWEDGzn8FBd+kOIvZZrzLCNBVaSrVNOoYgLDQCUNOoS4LYroQ9evHT/cAiwrHessQHsqqAJv2XGUhCjztZzU0jfcFXSUsNADZX8TbEHluslBbZzfeTsvDvwLZhM/GPrc/N1mIpsKMPUcZ1vGhIZg8a6aNFe7WXcWDxibWp1yzBOvjX3c6oEc0iPmusOizTwTBnfhlF+tPjpmJ3A3sOOFUG1EC/NTpiIB9SWGpWu3Z2Ae+ywjMTTSXEPbtkkrNuvgEBtr46NidW5IQ4OfD5uWVVesqqm+wVDbs5wFH2YRPhu9CYgTYiQkEnNiHEYKcLjeT0tGpTPKBZqAy2t4S9mU1nWtpBYdqcOj8PxJjgxj6TG6rW8u2qcQmSCZABTS3GgSLMr7wYIUvghX9v8LQNEzPEfw9ZJK8E3FTr0Mu60aYQg9Nqz80egXO3J3S29Xr6WGVS5CjVaenCZFwioBEtQkOo3uIBfxYWS+yoo8jJaxecGxbjwy7ayOwo+qNZ+9NSNOWpefYT5BMgG5I+WUXmBWcbU0tD6F9+JhNe3X8AxxM+QO+MvNxdKBW3jAdnx9+x/if0cNdLLAlE3AmiMVAjfF4gtrUXQx8emUM8i/Pw/q5F6GMrmRT2rplWHYgBc3tcpQkFyFcoUeRJhxpFXFPRZIr2tKMOXz5kgkMVJQNpEVCCDjOvEx2bLnVbRbvW4VregXrXx72N5RRlQy8Rh/A+pRRJ7E+opY9JxWtQNW9YPZsn14lE3BkbrH381N/ZvUTDdiadTutw8pvTcPasqXW33JZF9p7RrPfM/xb8Wfyfvh6md2sXq/Akn2rzGMJydWqMzZaJo4oARo3S9J2s7XWzalFVsxJG55F9eFIO2pxD/Mre/CWCTN//bT7Qae3FyE4rVOnR7uEAH/v2LTgLLZEnutnKD6JSfI2HP/wd6vm+YMT9r9vrGmZ5A4Qg7Y0Y5zTBAYXA9TA5j33t3gV4qbdsmKqb/VH/uUINLf74nzzZNZP3YjuB5FBzdi80JYsPw60pelWz5HsQoPLQs8I2FtgdWkiKm5PFw2tkuT9iAxutr5/t/CD7kvaQC8Q1GnV6bOdtsBABxMxFMY+Ey5eN4OInXoLBQnPKgIh/7fIEYqDwB1fWoK4VKvOSHSagKiqHLywfEeSexlRvXan4AZmAScaJ/y9wG5HluxCgyXAP8mJAXREYF7+x6aWdrkby6KcKVSnyjQf/QDhWnZiwvDdD9Aijlrhnt78Zc4+mGlfUvEKaPT+yFlSjrjpDTa62ngkDsXXwi3uY7MHuIQAXYSfwagrKaOOiRZyfPR88AS4082ZZtufD4Qv+RKyDBzg6zPas+Fm4dfTBus+/Hl8V6L9C4PuQhlTiXD/1n7iizVh+PHsm0Zth9xcxAFtfZwpWuj2UsIln2fDcF3yPXrcZU1/FtQTfTqMIX4PGVATceurvhc0is+Iar6PMyWKXb2KXrOCuF2hVhgO7Q9aBiG5XW4kc6BjpehNPbsrNnE5hONmc8DwXII5YEK1DYImjkBFRplU/GwjNvXl/VeDQZvdxRNfeAv8Dx8QAG2UXmotAAAAAElFTkSuQmCC");
        lOptBeans.add(lOptBean2);
        MainBean.OptionBean.OptBean lOptBean3 = new MainBean.OptionBean.OptBean();
        lOptBean3.setId(4);
        lOptBean3.setTitle("进项目");
        lOptBean3.setLocid(R.drawable.maneager);
        lOptBean3.setIcourl("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAE5klEQVRoQ+1ZXUwcVRQ+Z0pdsVLQ0LK7CSmtSQktpmtMbe0DBTQSH9jdViOoSQUlfTMt1p+Yyv6hvtg/66OkAklTSNuwCyYGY1vgQWmr6aog0kQp0rAL0jiIf1Q6x9zZne0AM+zssAOt2XnacM/P993znZl7Dwh3+YN3OX7QTMBc7ttpFNlwh6tbb2xNBMx2rwcR3XqTxPcjngSsDXe4GuPbzrbQSMDXhQiGVUCCRIglYX9dVyIkNBGw2L1+QHSwwGcqryYSP67t6b4Hg6192TZmSATd4XZXcVwnmYEmAnIJMQI7cqcSyRHXtvjEpvDVG+lmZhgKuDRhkoJqMjY764uR6AJzejx3Cs4muQq7T22E3usZIiZDCLDAFrsvCAhb2O/nCm+At3QEMk234u6uFoMlIbDG6bGtIK4LATIlUKwayXj6x9Ph9+k0YyvAojMSacRdSQZotRiGSUhKaHH46H9BoHCDhf/8SE1WMsjsPtgMvf3DxktIbOZoBVIEZKW7IyrQeu5b+Kp/GLyvPAWZq+5VVFbfUBhOn/8Otm9eB09vz4/Z3BEErM56EdBrFUXw+vPKxyZXQyc0fHoJVq8ywY8n31weAmaHj2ffgoK8nIlzx/ZmSyiq32+FvqEx+HCfA3YUrlOswGe9g7D/eAAqSreAr6YsZuN4u2nm8sAvaQQwHA648hJ5MWg6SsgDyg92AyffUJWLVhCTf/4DBS9+EDEnCoTa3U6tvswucQLlvv3AwVHmfPRVO1Q8IZ4u5j0MmNQLI+M85K5VfuOy3qn9qD3iL0BtqMN1zFACZqcnD4kbYkmsa1YLX3+8j5ubkIFyn+iEM+/uEZeefacZvC+XKZJ9bO9xuD4+GSkACuvDfs81Qwmw4Ga7txERX1JrWrb7zxshh+ujYlYNuXlwNn39syT26FT3XCktSeqHmoKt7urEgGvS0IiAacnD4gLSgc7NSl92Rf5uio1tVw6BDAJKNgS3X3dBJjj2vJ65wqO2qQdO1C5Ew5UFmnawMMtPXC45fY9/paAu8Y76vyanOcYJdzEcn9zua8KOfhE+pslO2PmrRdK0sq25c+TC5NV58VBONTSHdO8qHsBqvVc5qWciyIgVYLjqFF+T2B/31qQexMRIw1ORJcGRlbKyTPZCAJW6d35pBGI9YSAbPQiNna8h4iagCOPHs3Pjb3oCsySlP32+CXjPhNM/TUtLst/65k8LLQhhhEY9dfNyiudlVIE9LyFcsq9DkTOhkg2AlC9hSGQDQDF9YcfsvDyXN//FIr6EU+AQTVZIABPhEEiITjW4Q7E66cFJRSZRGAbAiZ0QoyXVPs6BWeQqn/1exYirBwuMoHAC9KOak+abEviZ5BK1EgoViDL6clKJxySwGdZrbBh21Z4wGpJNjrFeL+NhuDni5eBHx2NrhP/N9J63u+ZJUu2qEhAPgs152+EzU+WLgnwuUn6vzgP4cHoMFnlqK1IwOLwXgFAcWJcVFMNK02mZSHw7/Q09DRIJxUKhgLuRzR9yKTRCZPOo7vsywJeSvpNW3tMSkpTO5UKRKZvKQJJqF2qAqkeWKSMFiWhNNM9cH92bHa1SCj63P+YmICZ6Zuis+a3kDR905fSGC+1qZ3yl9hZXwwkXhOVZ4TGYFSNysADYpXS/5CTeqFZYl5iuhSB5dh1ec7/AHBcJU/wWAqpAAAAAElFTkSuQmCC");
        lOptBeans.add(lOptBean3);
        // The fifth entry is given a drawable only and no icourl value.
        MainBean.OptionBean.OptBean lOptBean4 = new MainBean.OptionBean.OptBean();
        lOptBean4.setId(5);
        lOptBean4.setTitle("扫一扫");
        lOptBean4.setLocid(R.drawable.pic_scan);
        lOptBeans.add(lOptBean4);
        lOptionBean.setOptBeans(lOptBeans);
        mMainBean.setOptionBean(lOptionBean);
    }

    /**
     * Loads the category list and builds one MainPagerData fragment per entry, with its value as
     * the tab title and its type and url as arguments.
     */
    private void initPagerMode() {
        if (bindingView != null) {
            NetUtil.getInstance().getPlate(new NetCacheCallback<NetCacheBean<List<NNewPlate>>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // A failed request is only logged, and the pager stays without an adapter.
                    Log.e(TAG, "getPlate: " + errString);
                }

                @Override
                public void onSuccess(Response<NetCacheBean<List<NNewPlate>>> response) {
                    // A null body is ignored silently; only an empty or null list shows the
                    // warning toast.
                    if (response.body() != null) {
                        List<NNewPlate> lList = response.body().data;
                        if (!RxDataTool.isEmpty(lList)) {
                            List<Fragment> lFragments = new ArrayList<>();
                            List<String> mPagerTitles = new ArrayList<>();
                            for (int i = 0; i < lList.size(); i++) {
                                NNewPlate lBean = lList.get(i);
                                mPagerTitles.add(lBean.getValue());
                                lFragments.add(MainPagerData.newInstance(lBean.getType(), lBean.getUrl()));
                            }
                            // getChildFragmentManager throws if the fragment is not attached, so
                            // the adapter is set only while it is added.
                            if (isAdded()) {
                                bindingView.vpPagermodeMainFg
                                        .setAdapter(new MFragmentPagerAdapter(getChildFragmentManager(), lFragments, mPagerTitles));
                            }

                        } else {
                            RxToast.warning("没有分类数据！");
                        }
                    }
                }
            });
            // These run before the response arrives. The TabLayout is tied to the pager now and
            // builds its tabs from the adapter's titles once the callback sets the adapter.
            bindingView.vpPagermodeMainFg.setOffscreenPageLimit(3);
            bindingView.tabPagermodeMainFg.setTabMode(TabLayout.MODE_FIXED);
            bindingView.tabPagermodeMainFg.setupWithViewPager(bindingView.vpPagermodeMainFg);
        }
    }

    /**
     * Sets up the task preview. Tapping the block or any row opens TaskListActivity, and the row
     * position is not used.
     */
    private void initDymicMod() {
        bindingView.layoutDynamicmodeMian.llRootDynamicmodeMain.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), TaskListActivity.class);
            startActivity(i);
        });
        bindingView.layoutDynamicmodeMian.lvDynamicmodeMainAc.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(getActivity(), TaskListActivity.class);
            startActivity(i);
        });
        // Requests tasks for the cached user id. The block becomes visible only when the list is
        // non-empty.
        NetUtil.getInstance().getTask(String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()), "1", "2", new NetCacheCallback<NetCacheBean<List<NTaskBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // On failure, the block is hidden so no empty frame remains.
                bindingView.layoutDynamicmodeMian.llRootDynamicmodeMain.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NTaskBean>>> response) {
                List<NTaskBean> lList = response.body().data;
                LayoutDynamicmodeMianBinding lLayoutDynamicmodeMian = bindingView.layoutDynamicmodeMian;
                if (!RxDataTool.isEmpty(lList)) {
                    lLayoutDynamicmodeMian.llRootDynamicmodeMain.setVisibility(View.VISIBLE);
                    lLayoutDynamicmodeMian.lvDynamicmodeMainAc.setAdapter(new AdpDynmicModeMain(lList));
                } else {
                    lLayoutDynamicmodeMian.llRootDynamicmodeMain.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The grid's column count is picked by divisibility of the option count, checked in order 3,
     * 4, 5, with 4 as the default. With the five fixed options, 5 % 3 = 2 and 5 % 4 = 1, so 5 % 5
     * = 0 gives five columns. Twelve options would give three, because 3 is tested first, and
     * seven would fall through to four.
     */
    private void initOptionMode() {
        initOptionData();
        MainBean.OptionBean lOptionBean = mMainBean.getOptionBean();

        RecyclerView.LayoutManager lManager;
        int size = lOptionBean.getOptBeans().size();

        if (size % 3 == 0) {
            lManager = new GridLayoutManager(getContext(), 3);
        } else if (size % 4 == 0) {
            lManager = new GridLayoutManager(getContext(), 4);
        } else if (size % 5 == 0) {
            lManager = new GridLayoutManager(getContext(), 5);
        } else {
            lManager = new GridLayoutManager(getContext(), 4);
        }

        bindingView.rlvToolMainAc.setLayoutManager(lManager);
        // The RecyclerView's own size does not change when its adapter content changes.
        bindingView.rlvToolMainAc.setHasFixedSize(true);
        bindingView.rlvToolMainAc.setAdapter(new AdpOptioonModeMain(getActivity(), lOptionBean
                .getOptBeans()));
    }

    /**
     * Fetches the advertisement as raw JSON. It shows only the first element of the data array,
     * and only when the error code is 200 and imgUrl is non-empty.
     */
    private void getAdvertisement() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                // Both callbacks return early after detachment because they write bindingView.
                if (isDetached() || !isAdded()) {
                    return;
                }
                bindingView.llAdvertisement.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Hides both views first, so an empty body, a non-200 code or an empty array
                // leaves no advertisement visible.
                bindingView.advertisement.setVisibility(View.GONE);
                bindingView.llAdvertisement.setVisibility(View.GONE);
                if (response == null || TextUtils.isEmpty(response.body())) {
                    return;
                }
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    JSONArray jsonArray = JsonUtils.getDataAsJsonArray(response.body());
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            String json = jsonArray.get(0).toString();
                            String imageUrl = JsonUtils.getResult(json, "imgUrl");
                            String url = JsonUtils.getResult(json, "url");
                            String title = JsonUtils.getResult(json, "title");
                            if (!TextUtils.isEmpty(imageUrl)) {
                                bindingView.advertisement.setVisibility(View.VISIBLE);
                                CommonUtils.loadImageOrignle(getActivity(), imageUrl, bindingView.advertisement);
                                bindingView.llAdvertisement.setVisibility(View.VISIBLE);
                                // The click does nothing without a target URL. With a cached user,
                                // "?ysy_token=" plus that user's token is appended directly to the
                                // URL, and the page opens with the ad title.
                                bindingView.advertisement.setOnClickListener(v -> {
                                    if (!TextUtils.isEmpty(url)) {
                                        if (AppApplication.getInstance().getCacheUserDate() != null) {
                                            WebViewActivity.loadUrl(getContext(), url + "?ysy_token=" + AppApplication
                                                    .getInstance().getCacheUserDate().getToken(), title, 1);
                                        } else {
                                            WebViewActivity.loadUrl(getContext(), url, title, 1);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        NetUtil.getInstance().getAdvertisement(stringCallback);
    }

    /**
     * Plain text adapter for the project-name list on the banner's text page, with one TextView
     * row per string.
     */
    public static class NProAdapter extends BaseAdapter {
        private List<String> mData = new ArrayList<>();

        /**
         * A null list keeps the initial empty list, so getCount returns 0 rather than failing.
         */
        NProAdapter(List<String> pData) {
            if (pData != null) {
                this.mData = pData;
            }
        }

        public void setData(List<String> pData) {
            this.mData = pData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and only its text is replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_item, null);
            }
            TextView mTvName = (TextView) convertView.findViewById(R.id.tv_text_item);
            mTvName.setText(mData.get(position));
            return convertView;
        }
    }

    /**
     * Holder for banner pages that are either an image ad or the text page of project names,
     * chosen by whether the NBanner carries a name list. mContext is set by the one-argument
     * constructor and is cast to MainActivity for the login helpers.
     */
    public static class BannerAdsViewHolder implements MZViewHolder<NBanner> {
        private ImageView mIvAds;
        private LinearLayout mllText;
        private ListViewForScrollView mLv_pro;
        private TextView mTvAll;
        private TextView mTvAdd;
        private Context mContext;

        BannerAdsViewHolder(Context pContext) {
            mContext = pContext;
        }

        BannerAdsViewHolder() {
        }

        /**
         * Inflates one page and caches its views in fields, so onBind must run after createView on
         * the same instance.
         */
        @Override
        public View createView(Context pContext) {
            View lView = LayoutInflater.from(pContext).inflate(R.layout.banner_ads_item, null, false);
            mIvAds = (ImageView) lView.findViewById(R.id.raiv_banner_pro_item);
            mLv_pro = (ListViewForScrollView) lView.findViewById(R.id.lv_pro);
            mTvAll = (TextView) lView.findViewById(R.id.tv_all_pro);
            mTvAdd = (TextView) lView.findViewById(R.id.tv_add_pro);
            mllText = (LinearLayout) lView.findViewById(R.id.ll_pro_otpt_man_fg);
            return lView;
        }

        /**
         * A non-null list means the text page: names, an "all projects" link, an "add" link and
         * clickable rows. Otherwise the page is an image loaded from getValue that opens getUrl
         * with an empty title.
         */
        @Override
        public void onBind(Context pContext, int pI, NBanner pNBanner) {
            List<String> lList = pNBanner.getList();
            if (lList != null) {
                mllText.setVisibility(View.VISIBLE);
                mLv_pro.setAdapter(new NProAdapter(lList));
                mTvAll.setOnClickListener(v -> {
                    // Opens the project switcher through an instance's start method, passing a
                    // fixed title string.
                    new SwitchProjectActivity().start(pContext,"所有项目");
                });
                mTvAdd.setOnClickListener(v -> {
                    // Opening ActivateActivity goes through MustLogin; only the isLogin callback
                    // acts, and sure and cancle do nothing.
                    CommonUtils.MustLogin((MainActivity) mContext, new CommonUtils.IsLoginCallBack() {
                        @Override
                        public void sure() {

                        }

                        @Override
                        public void cancle() {

                        }

                        @Override
                        public void isLogin() {
                            ActivateActivity.start(AppApplication.getInstance());
                        }
                    });

                });
                // The row position indexes mANList. This matches because the names were taken from
                // its first entries in order. mANList is read at click time, not when the page was
                // bound.
                mLv_pro.setOnItemClickListener((parent, view, position, id) -> {
                    // The detail page opens only if the user is logged in after the check, using
                    // the project's id and the row's name as the title.
                    CommonUtils.CheckIsLogIn((MainActivity) mContext);
                    if (CommonUtils.isLogin()) {
                        WebViewActivity.loadUrl(AppApplication.getInstance(), Urls.getProDetail(String.valueOf(mANList
                                .get(position).getId())), lList.get(position));
                    }
                });
            } else {
                mllText.setVisibility(View.GONE);
                CommonUtils.loadImag(pContext, pNBanner.getValue(), mIvAds);
                mIvAds.setOnClickListener(v -> WebViewActivity.loadUrl(pContext, pNBanner.getUrl(), ""));
            }

        }

    }

    /**
     * Holder for the logged-in banner pages, each either one of the user's projects or an ad
     * wrapped as an NProJect by initBanner2.
     */
    public static class BannerProViewHolder implements MZViewHolder<NProJect> {
        private TextView mTvlePro;
        private TextView mTvPnPro;

        private NumberProgressBar mNpbProgressPro;
        private TextView mTvAllPro;
        private TextView mTvAddPro;
        private LinearLayout mLlProOtptManFg;
        private LinearLayout mLlOb;
        private LinearLayout mLlAll;
        private ImageView mRaivBg;

        /**
         * Caches the inflated views in fields that onBind then fills.
         */
        @Override
        public View createView(Context pContext) {
            View v = LayoutInflater.from(pContext).inflate(R.layout.banner_pro_item, null, false);
            mTvlePro = (TextView) v.findViewById(R.id.tv_lev_pro);
            mTvPnPro = (TextView) v.findViewById(R.id.tv_pn_pro);
            mNpbProgressPro = (NumberProgressBar) v.findViewById(R.id.npb_progress_pro);
            mTvAllPro = (TextView) v.findViewById(R.id.tv_all_pro);
            mTvAddPro = (TextView) v.findViewById(R.id.tv_add_pro);
            mLlProOtptManFg = (LinearLayout) v.findViewById(R.id.ll_pro_otpt_man_fg);
            mLlOb = (LinearLayout) v.findViewById(R.id.ll_pro_banner_pro_item);
            mLlAll = (LinearLayout) v.findViewById(R.id.ll_all_pro_banner_pro_item);
            mRaivBg = (ImageView) v.findViewById(R.id.raiv_banner_pro_item);
            return v;
        }

        @Override
        public void onBind(Context pContext, int pI, NProJect p) {
            // Entries whose name is an image URL are ads appended to the project list
            boolean isAds = p.getName().startsWith("http");
            if (isAds) {
                // Ads load the name as an image and open the home URL; the project controls are
                // hidden.
                CommonUtils.loadImag(pContext, p.getName(), mRaivBg);
                mRaivBg.setOnClickListener(v -> WebViewActivity.loadUrl(pContext, p.getHomeUrl()));
                mLlAll.setVisibility(View.GONE);
            } else {
                mTvPnPro.setText(p.getName());
                // The progress bar shows the project's schedule value.
                mNpbProgressPro.setProgress(p.getSchedule());
                mLlOb.setOnClickListener(v -> {
                    // Clears the global current project before opening the project page for this
                    // id.
                    AppApplication.Currentpro = null;
                    new MyProjectActivty().Start(pContext, String.valueOf(p.getId()));
                });
                mTvAllPro.setOnClickListener(v -> {
                    if (CommonUtils.isLogin()) {
                        pContext.startActivity(new Intent(pContext, ProjectListActivity.class));
                    } else {
                        // The cast fails when the context is not a MainActivity, and the catch
                        // shows a login toast instead.
                        try {
                            CommonUtils.CheckIsLogIn((MainActivity) pContext);
                        } catch (Exception e) {
                            RxToast.info("清先登录");
                            e.printStackTrace();
                        }
                    }
                });
                mTvAddPro.setOnClickListener(v -> {
                    // The add button opens ActivateActivity directly, with no login check here.
                    Intent lIntent = new Intent(pContext, ActivateActivity.class);
                    pContext.startActivity(lIntent);
                });
            }
        }
    }

}
