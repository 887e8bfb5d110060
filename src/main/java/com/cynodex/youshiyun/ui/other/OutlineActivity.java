/*
 * Full-screen notice that start() launches after storing an OutLineBean and the calling Activity
 * in static fields. onCreate drops the Activity reference. When a bean is present, onCreate clears
 * the cached user and shows a message built from the bean's time and brand. The login button opens
 * LoginActivity2, and the exit button goes to MainActivity and clears the cached user. Each button
 * then finishes this screen, and the back key does nothing.
 */
package com.cynodex.youshiyun.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.OutLineBean;
import com.cynodex.youshiyun.databinding.LayoutDialogOutlineBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.vondear.rxtool.RxActivityTool;

public class OutlineActivity extends AppCompatActivity {
    private LayoutDialogOutlineBinding mDailog;
    /**
     * Holds the Activity passed to start() until this screen is created.
     */
    private static Activity sActivity;
    private static OutLineBean sOutLineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so the static field does not keep the caller Activity once this screen is
        // up.
        sActivity = null;
        mDailog = DataBindingUtil.setContentView(this,R.layout.layout_dialog_outline);
        mDailog.btnLogein.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity2.class));
            finish();
        });
        mDailog.btnExit.setOnClickListener(v -> {
            RxActivityTool.skipActivity(v.getContext(), MainActivity.class);
            AppApplication.getInstance().clearCacheUser();
            finish();
        });
        if (sOutLineBean !=null){
            AppApplication.getInstance().clearCacheUser();
            String lBrand = sOutLineBean.getBrand();
            String lTime = sOutLineBean.getTime();
            String msg = "您上次于"+lTime+"\n在"+lBrand+"登录过优师云";
            mDailog.tvMsg.setText(msg);
        }
    }

    /**
     * 禁止返回键
     */
    @Override
    public void onBackPressed() {

    }

    public static void start(@NonNull Activity context, OutLineBean pOutLineBean) {
        Intent starter = new Intent(context, OutlineActivity.class);
        // Both statics are written before startActivity because onCreate runs later and reads
        // sOutLineBean.
        sOutLineBean = pOutLineBean;
        sActivity = context;
        context.startActivity(starter);

    }

}
