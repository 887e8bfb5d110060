/*
 * Screen for submitting a resource. initView sets up the toolbar, the cancel and submit buttons,
 * and starts loading the list of resource types. When that list arrives, a picker is built from
 * the type names, and choosing one stores its code in Stype and shows its name. Submitting runs
 * dataDetection, which checks the network and each required field in turn and shows a toast for
 * the first one that fails.
 */
package com.cynodex.youshiyun.ui.action.hair;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.databinding.ActivityHairAriticleBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传资源
 */

public class UploadResourcesActivity extends ShiYunBaseActivity{
    /**
     * Type names in server order, so a picker index also indexes the response list.
     */
    private List<String> mSourceType;//资源类型
    private List<String> mXueDuan;
    private ActivityHairAriticleBinding bindingView;
    private OptionsPickerView mResouceTypeOpiton;
    /**
     * Selected values that dataDetection requires to be non-empty.
     */
    private String Stype, Sxueduan, Svsion, Sxueke;
    private String SArticle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 数据绑定
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_hair_ariticle);
        setContentView(bindingView.getRoot());

        initView();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*** 文件权限处理 *****/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initView() {
        // The shared layout's publish button is relabeled "提交" for this screen.
        bindingView.btnPublish.setText("提交");
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        // The cancel text acts like the back key.
        bindingView.tvCancal.setOnClickListener(v -> UploadResourcesActivity.this.onBackPressed());
        bindingView.btnPublish.setEnabled(true);
        bindingView.btnPublish.setOnClickListener(v -> dataDetection());
        // The first picker built here ignores selections. getSourceType replaces it once the types
        // load.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        });

        mResouceTypeOpiton = builder.build();
        getSourceType();
    }

    private void initPermission() {
        RxPermissionsTool.with(this)
                .addPermission("android.permission.CAMERA")
                .addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .addPermission("android.permission.READ_EXTERNAL_STORAGE")
                .initPermission();
    }


    /**
     * UI资源完整性验证
     */
    private boolean dataDetection() {
        // Checks run in a fixed order and stop at the first failure, so only one warning shows per
        // tap.
        if (!RxNetTool.isAvailable(this)) {
            RxToast.warning("请检查您的网络状态！");
            return false;
        }
        if (TextUtils.isEmpty(bindingView.etTitle.getText())) {
            RxToast.warning("请填写资源名称!");
            return false;
        }
        if (TextUtils.isEmpty(bindingView.etCount.getText())) {
            RxToast.warning(getString(R.string.please_filled_in_count));
            return false;
        }
        if (TextUtils.isEmpty(Stype)) {
            RxToast.warning(getString(R.string.please_slected_Stype));
            return false;
        }
        if (TextUtils.isEmpty(Sxueduan)) {
            RxToast.warning(getString(R.string.please_slected_Sxueduan));
            return false;
        }
        if (TextUtils.isEmpty(Svsion)) {
            RxToast.warning(getString(R.string.please_slected_Svsion));
            return false;
        }

        return true;
    }

    /**
     * 获取资源类型
     */
    private void getSourceType() {
        new NetCacheCallback<NetCacheBean<List<NCNBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    RxToast.error(errString);
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNBean>>> response) {
                if (!isFinishing()) {
                    if (response.body() == null) {
                        RxToast.info("抱歉,获取数据异常");
                    }
                }
            }
        };
        // A fresh list on each call, so names appended in onSuccess are not added to an earlier
        // load's entries.
        mSourceType = new ArrayList<>();
        NetUtil.getInstance().getSourceType(new NetCacheCallback<NetCacheBean<List<NCNBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }


            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNBean>>> response) {
                // A null body shows a toast and leaves the picker unchanged.
                if (response.body() == null) {
                    RxToast.info("抱歉,获取数据异常");
                    return;
                }
                final List<NCNBean> ldata = response.body().data;

                // Copies names in order, so picker index options1 points at the same element in
                // ldata.
                for (int i = 0; i < ldata.size(); i++) {
                    mSourceType.add(ldata.get(i).getName());
                }

                mResouceTypeOpiton = new OptionsPickerBuilder(UploadResourcesActivity.this, (options1, options2, options3, v) ->
                {
                    // Stores the chosen type's code as a string. For example, picking the third
                    // entry (options1 = 2) sets Stype to ldata.get(2)'s code and shows its name.
                    Stype = "" + ldata.get(options1).getCode();
                    bindingView.tvShowSourcetype.setText(ldata.get(options1).getName() + "");
                })
                        .setTitleText(getResources().getString(R.string.please_choice_sourcetype))
                        .build();
                // The picker shows mSourceType, the names copied from ldata above.
                mResouceTypeOpiton.setPicker(mSourceType);
            }
        });
    }
}
