package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.OnlineBean;
import com.cynodex.youshiyun.databinding.ActivitySettingBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.vondear.rxtool.view.RxToast;

import java.io.File;

/**
 * 设置: notices, cache size and clearing, about, and log out (shown only while signed in).
 */
public class SettingActivity extends AppCompatActivity {

    private ActivitySettingBinding bindingView;
    private TextView mTvCacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
    }

    private void initView() {
        // activity_setting holds only the toolbar; the rows are layout_setting_items, put below it.
        ViewGroup lRoot = (ViewGroup) bindingView.getRoot();
        initToolBar((Toolbar) lRoot.getChildAt(0));
        View lItems = getLayoutInflater().inflate(R.layout.layout_setting_items, lRoot, false);
        lRoot.addView(lItems);

        mTvCacheSize = lItems.findViewById(R.id.tv_cache_size_setting);
        showCacheSize();
        lItems.findViewById(R.id.ll_notice_setting).setOnClickListener(v -> NoticeActivity.start(this));
        lItems.findViewById(R.id.ll_about_setting).setOnClickListener(v -> AboutActivity.start(this));
        lItems.findViewById(R.id.ll_clear_cache_setting).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定清除缓存吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> clearCache())
                .show());

        View lLogout = lItems.findViewById(R.id.btn_logout_setting);
        lLogout.setVisibility(CommonUtils.isLogin() ? View.VISIBLE : View.GONE);
        lLogout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定退出当前账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> logout())
                .show());
    }

    private void initToolBar(Toolbar pToolBar) {
        setSupportActionBar(pToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        pToolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The size of the app's cache folders, internal and external.
     */
    private void showCacheSize() {
        long lSize = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
        mTvCacheSize.setText(Formatter.formatFileSize(this, lSize));
    }

    private static long sizeOf(File pFile) {
        if (pFile == null) return 0;
        File[] lChildren = pFile.listFiles();
        if (lChildren == null) return pFile.length();
        long lSize = 0;
        for (File lChild : lChildren) {
            lSize += sizeOf(lChild);
        }
        return lSize;
    }

    /**
     * Empties Glide's caches and the ACache. The signed-in user and the device record live in the
     * ACache too: they are written back, so clearing the cache does not sign the user out.
     */
    private void clearCache() {
        AppApplication lApp = AppApplication.getInstance();
        NLoginBean lUser = lApp.getCacheUserDate();
        OnlineBean lSeBei = lApp.getsSetBei();
        AppApplication.clearCacheData();
        if (lUser != null) lApp.setCurrentUser(lUser);
        if (lSeBei != null) lApp.CaCheSeBei(lSeBei);
        GlideApp.get(this).clearMemory();
        new Thread(() -> {
            GlideApp.get(lApp).clearDiskCache();
            runOnUiThread(() -> {
                if (isFinishing()) return;
                showCacheSize();
                RxToast.info("缓存已清除");
            });
        }).start();
    }

    /**
     * Forgets the user as the session-expired screen does (clearCacheUser tells the open screens
     * through CHAMGE_USER), then goes back to the Me tab, now signed out.
     */
    private void logout() {
        AppApplication.getInstance().clearCacheUser();
        RxToast.info("已退出登录");
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }
}
