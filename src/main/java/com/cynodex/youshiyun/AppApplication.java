/*
 * Sets up the application process and holds state that the rest of the app reaches through static
 * fields. A static block installs default pull-to-refresh header and footer builders and their
 * labels. attachBaseContext installs MultiDex and Tinker before onCreate runs. onCreate records
 * the singleton, starts OkGo, RxTool and Bugly, registers a connectivity receiver and sets
 * LoadDataLayout defaults. The logged-in user (key "user") and an OnlineBean (KEY_sebei) are each
 * kept in a field and in ACache, and are read from the cache the first time they are needed.
 * Setting or clearing the user refreshes MainActivity's fragments when they exist and posts a
 * CHAMGE_USER event on EventBus.
 */
package com.cynodex.youshiyun;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.lzy.okgo.OkGo;
import com.cynodex.youshiyun.View.LoadingLayout.LoadDataLayout;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.OnlineBean;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.Cache.ACache;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NHomworkBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.NetWorkStateReceiver;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.vondear.rxfeature.module.wechat.share.WechatShareTools;
import com.vondear.rxtool.RxBroadcastTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppApplication extends Application {
    public static final int BuildType = 2;//打包类型类型 1 测试 2线上 51车司线上
    public static final int BuildTypeDebug = 1;//打包类型类型 1 测试
    public static final int BuildTypeReast = 2;//打包类型类型 2 线上
    public static final int BuildTypeChesi = 51;//打包类型类型 51 车司线上
    /**
     * Cache key shared by getCacheSeBei, getsSetBei and CaCheSeBei, so all three read and write
     * the same ACache entry.
     */
    private static final String KEY_sebei = "sebei";
    public static final String KEY_upload = "上传资源";
    public static final String KEY_publish = "发表文章";

    @SuppressLint("StaticFieldLeak")
    public static AppApplication instance;
    /**
     * Static so that onTerminate can unregister the same object Initbugly registered; Initbugly
     * builds it only while it is still null.
     */
    public static NetWorkStateReceiver netWorkStateReceiver;
    public static boolean needChexkNet = true;
    /**
     * Process-wide holders that this class never writes, so whatever code last assigned them
     * decides what every reader sees.
     */
    public static NProJect Currentpro = null;//课程
    public static NPTaskBean.NPTaskItem TaskItem = null;
    public static NHomworkBean mHomworkBean = null;//布置作业
    public static List<NFile> files = new ArrayList<>();
    public static List<NFile> Picfiles = new ArrayList<>();
    public static List<NFile> tempNList = new ArrayList<>();
    public static List<?> tempList = new ArrayList<>();

    public static AppApplication getInstance(){
        return instance;
    }

    public static  IWXAPI mWXAPI;
    private NLoginBean mUserData;

    public OnlineBean sSetBei;

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                    layout.setPrimaryColorsId(R.color.transparent, android.R.color.darker_gray);
                    return new ClassicsHeader(context).setAccentColor(instance.getResources().getColor(android.R.color.darker_gray))
                            .setPrimaryColor(instance.getResources().getColor(R.color.transparent));//指定为经典Header
                }
        );
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
                    layout.setPrimaryColorsId(R.color.transparent, android.R.color.darker_gray);
                    return new ClassicsFooter(context).setAccentColor(instance.getResources().getColor(android.R.color.darker_gray))
                            .setPrimaryColor(instance.getResources().getColor(R.color.transparent));
                }
        );
        // These labels are static fields, so every header and footer built after this point shows
        // them.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 yyyy-MM-dd HH:mm";
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "学而时习之，孰能无惑...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "学而时习之，孰能无惑...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "OK";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了";
    }

    /**
     * Reads the cache unconditionally, replacing any in-memory value, unlike getsSetBei, which
     * reads it only while sSetBei is null.
     */
    public void getCacheSeBei()
    {
         sSetBei = (OnlineBean) ACache.get(getApplicationContext()).getAsObject(KEY_sebei);
    }
    public OnlineBean getsSetBei(){
        // Once a value is loaded it is kept, so later changes to the cache entry are not seen here
        // until getCacheSeBei or CaCheSeBei assigns the field again.
        if (sSetBei == null) {
            sSetBei = (OnlineBean) ACache.get(getApplicationContext()).getAsObject(KEY_sebei);
        }
        return  sSetBei;
    }
   public void CaCheSeBei(OnlineBean p)
    {
        sSetBei = p;
        ACache.get(this).put(KEY_sebei,p);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance  =this;
        OkGo.getInstance().init(this);
        RxTool.init(this);

        Initbugly();
    }

    private static Tencent mTencent;
    /**
     * Created on the first call under a class-wide lock, with a second null check inside so two
     * threads racing past the first check create only one instance.
     */
    public static Tencent getTencent() {
        if (mTencent == null) {
            synchronized (AppApplication.class) {
                if (mTencent == null) {
                            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getInstance());
                }
            }
        }
        return mTencent;
    }

    public void initWeChat(){
        // mWXAPI stays null until this method runs; one app id is used to create the API, register
        // the app and set up sharing.
        mWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        WechatShareTools.init(AppApplication.this, "YOUR_WECHAT_APP_ID");
    }

    public void Initbugly()
    {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); //开启bugly
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkStateReceiver, intentFilter);
        RxBroadcastTool.initRegisterReceiverNetWork(this);
        //loadingview初始化
        LoadDataLayout.getBuilder()
                //加载中
                .setLoadingText(getString(R.string.loading))
                .setLoadingTextSize(16)
                .setLoadingTextColor(R.color.colorPrimary)
                .setLoadingViewLayoutId(R.layout.custom_loading_view)
                //空数据
                .setEmptyImgId(R.drawable.ic_empty)
                //错误
                .setErrorImgId(R.drawable.ic_error)
                //无网络
                .setNoNetWorkImgId(R.drawable.ic_no_network)
                //图片的显示隐藏
                .setEmptyImageVisible(true)
                .setErrorImageVisible(true)
                .setNoNetWorkImageVisible(true)
                //文字提示
                .setEmptyText(getString(R.string.custom_empty_text))
                .setErrorText(getString(R.string.custom_error_text))
                .setNoNetWorkText(getString(R.string.custom_nonetwork_text))
                //文字的大小和颜色
                .setAllTipTextSize(16)
                .setAllTipTextColor(R.color.text_color_child)
                //整个页面的背景颜色
                .setAllPageBackgroundColor(R.color.pageBackground)
                //重新加载按钮
                .setReloadBtnText(getString(R.string.custom_reloadBtn_text))
                .setReloadBtnTextSize(16)
                .setReloadBtnTextColor(R.color.colorPrimary)
                .setReloadBtnBackgroundResource(R.drawable.selector_btn_normal)
                .setReloadBtnVisible(true)
                //重新加载点击区域外扩
                .setReloadClickArea(20);
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on real devices, so in practice the receiver stays
        // registered and instance stays set for the life of the process.
        unregisterReceiver(netWorkStateReceiver);
        instance = null;
        super.onTerminate();
    }

    //分包
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate. super must come first so the base context exists, and
        // MultiDex.install must precede loading any class kept outside the main dex, which is why
        // it and Tinker's setup sit here rather than in onCreate.
        super.attachBaseContext(base);
        MultiDex.install(base);
        Beta.installTinker();
    }


    ////////////////////////////////////////用户接口//////////////////////////////////////////////////
    public NLoginBean getCacheUserDate(){
        // Loads the user saved under "user" on the first call, then keeps returning the field
        // until setCurrentUser or clearCacheUser changes it.
        if (mUserData == null) {
            if (ACache.get(this) != null) {
                mUserData = (NLoginBean) ACache.get(this).getAsObject("user");
            }
        }
        return mUserData;
    }


    public void CacheUserData(@NonNull NLoginBean user){
        // The user is stored before the fragments refresh and the CHAMGE_USER event is posted, so
        // anything reacting can already read the new user.
        setCurrentUser(user);
        if (MainActivity.instance!=null&& MainActivity.instance.getMainFragment()!=null){
            MainActivity.instance.getMainFragment().initBanner2();
        }
        if(MainActivity.instance!=null&&MainActivity.instance.getSimpleWebFragment()!=null){
            MainActivity.instance.getSimpleWebFragment().loadUrl(Urls.LoginHuanKe());
        }
        BaseEventBean mBaseEventBean = new BaseEventBean(BaseEventBean.EventType.CHAMGE_USER);
        EventBus.getDefault().post(mBaseEventBean);
    }

    public void setCurrentUser(@NonNull NLoginBean lUserData) {
        // @NonNull is only an annotation, so a null argument can still arrive; it is ignored here,
        // though CacheUserData still refreshes the fragments and posts the event.
        if(lUserData!=null){
            // The device IMEI is written into the bean before caching, so the stored copy carries
            // it too.
            lUserData.setDeviceCode(RxDeviceTool.getDeviceIdIMEI(getApplicationContext()));
            this.mUserData =  lUserData;
            ACache.get(getApplicationContext()).put("user",lUserData,Integer.MAX_VALUE);
        }
    }


    public String getUserId_2(){
        // Returns an empty string when no user is cached; otherwise appends "" to turn the id into
        // text, e.g. id 42 gives "42".
        return getCacheUserDate() == null ? "" : getCacheUserDate().getUserId()+"";
    }
    public void clearCacheUser(){
        // Clearing the field makes the next getCacheUserDate go back to the cache, where "user"
        // now holds an empty string instead of a user.
        mUserData=null;
        ACache.get(getApplicationContext()).put("user","",Integer.MAX_VALUE);
        // Like CacheUserData, this checks MainActivity.instance, so it is safe to call when
        // MainActivity does not exist.
        if(MainActivity.instance!=null&&MainActivity.instance.getMainFragment()!=null){
            MainActivity.instance.getMainFragment().initBanner2();
        }
        if(MainActivity.instance!=null&&MainActivity.instance.getSimpleWebFragment()!=null){
            MainActivity.instance.getSimpleWebFragment().loadUrl(Urls.LoginHuanKe());
        }
        BaseEventBean mBaseEventBean = new BaseEventBean(BaseEventBean.EventType.CHAMGE_USER);
        EventBus.getDefault().post(mBaseEventBean);
        NetUtil.clear();
    }
 
    public static void clearCacheData() {
        // Clears every cached key, including "user" and KEY_sebei, but mUserData and sSetBei keep
        // their in-memory values.
        ACache.get(instance).clear();
    }

}
