/*
 * Shows a four-image swipeable guide with a sliding indicator dot and requests a fixed set of
 * runtime permissions on start. When the user leaves the guide, it records that the guide was seen
 * and opens MainActivity. onCreate binds the layout, requests the permissions and calls initView,
 * which builds one ImageView and one small dot per drawable in pics and wires them into a
 * ViewPager through GuideAdapter. A layout listener measures the dot spacing into mPointMargin,
 * which onPageScrolled uses to move whitePoint along with the swipe. A denied result for request
 * code 1 makes initPerssion show a dialog that either asks again or exits the app.
 */
package com.cynodex.youshiyun.ui.action;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityLeadBinding;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxPermissionsTool;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends AppCompatActivity {

    private ActivityLeadBinding bindingView;

    /**
     * Prebuilt page views, one per entry of pics and in the same order; GuideAdapter serves these
     * instances directly, so its page count is this list's size.
     */
    private List<ImageView> mImageList;
    /**
     * Pixel distance between the left edges of the first two dots, measured once after layout; it
     * is zero until then, so whitePoint stays at the left before measurement.
     */
    private int mPointMargin;
    private GuideAdapter mAdapter;
    /**
     * Created lazily by initPerssion and then reused, so repeated denials show the same dialog
     * instead of stacking new ones.
     */
    private AlertDialog mRxDialogSureCancel;

    // 引导页数据
    @SuppressWarnings("all")
    int P1 = R.drawable.lead_1;
    @SuppressWarnings("all")
    int P2 = R.drawable.lead_2;
    @SuppressWarnings("all")
    int P3 = R.drawable.lead_3;
    @SuppressWarnings("all")
    int P4 = R.drawable.lead_4;

    /**
     * Drawables in page order; the array's length sets the number of pages and dots, the offscreen
     * limit, and which index counts as the last page.
     */
    private int[] pics = {P1, P2, P3, P4};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_lead);
        setContentView(bindingView.getRoot());
        // 申请运行时权限
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .addPermission(Manifest.permission.CHANGE_WIFI_STATE)
                .addPermission(Manifest.permission.INTERNET)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .addPermission(Manifest.permission.BLUETOOTH)
                .addPermission(Manifest.permission.BLUETOOTH_ADMIN).initPermission();
        initView();
    }
    /**
     * Builds the non-cancelable dialog on the first call only. Its positive button repeats the
     * permission request from onCreate, so the new result comes back through
     * onRequestPermissionsResult and may reopen this dialog. Its negative button exits the app
     * through RxActivityTool.
     */
    private void initPerssion(){
        if (mRxDialogSureCancel == null){
            mRxDialogSureCancel = new AlertDialog.Builder(this).create();
            mRxDialogSureCancel.setTitle("提示：");
            mRxDialogSureCancel.setCancelable(false);
            mRxDialogSureCancel.setMessage("为了保证“优师云的正常运行，请务必同意系统权限申请！" +
                    "选择取消，退出应用！");
            mRxDialogSureCancel.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                    (dialog, which) -> RxPermissionsTool.with(this)
                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                    .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                    .addPermission(Manifest.permission.CHANGE_WIFI_STATE)
                    .addPermission(Manifest.permission.INTERNET)
                    .addPermission(Manifest.permission.READ_PHONE_STATE)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                    .addPermission(Manifest.permission.BLUETOOTH)
                    .addPermission(Manifest.permission.BLUETOOTH_ADMIN).initPermission());
            mRxDialogSureCancel.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> RxActivityTool.AppExit(this));

        }
        // This guard stops show from being called again while the dialog is already visible.
        if (!mRxDialogSureCancel.isShowing()) {
            mRxDialogSureCancel.show();
        }
    }
    @SuppressWarnings("all")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case 1:
                boolean need=false;   // 是否需要引导用户重新开启
                // A single non-granted result sets need, so results {granted, denied, granted} set
                // it true; an empty grantResults leaves it false and shows no dialog.
                for(int i=0;i<grantResults.length;i++){
                    int lGrantResult = grantResults[i];
                    if(permissions.length > 0 && lGrantResult != PackageManager.PERMISSION_GRANTED){
                        need=true;
                    }
                }
                if(need){
                    initPerssion();
                }
                break;
            default:
                break;
        }

        // super runs after the check for every request code, including codes this switch ignores.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("all")
    private void initView() {
        mImageList = new ArrayList<>();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 准备图片数据
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY); // 图片居中剧中，撑满
            GlideApp.with(iv).load(pics[i]).centerCrop().into(iv);
            mImageList.add(iv);
            // 添加点
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.num);
            point.setSelected(false);
            // 初始化点尺寸
            int pointSize = getResources().getDimensionPixelSize(R.dimen.point_size);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(pointSize, pointSize);
            bindingView.whitePoint.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(pointSize, pointSize);
            // Only dots after the first get a left margin, so four dots have three gaps and
            // neighbouring left edges differ by the dot size plus point_margin.
            if (i > 0) {
                params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_margin);
            }
            point.setLayoutParams(params2);
            bindingView.pointGroup.addView(point);
        }
        mAdapter = new GuideAdapter();
        bindingView.vpLead.setAdapter(mAdapter);
        // 初始化完成
        bindingView.whitePoint.setSelected(true);
        // 监听视图树，当视图渲染结束走此方法
        bindingView.whitePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Child positions are known only after layout, so the spacing is read here; this needs
            // at least two dots, which the four pics provide. Removing the listener straight away
            // keeps later layouts from recomputing the spacing.
            @SuppressWarnings("all")
            public void onGlobalLayout() {
                // 获取两个点的距离
                mPointMargin = bindingView.pointGroup.getChildAt(1).getLeft() -
                            bindingView.pointGroup.getChildAt(0).getLeft();
                bindingView.whitePoint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // 点击翻到下一页
        View.OnClickListener lNextPage = v -> {
            int lCurrentItem = bindingView.vpLead.getCurrentItem();
            // On the last page (index 3 with four pics) a tap does nothing; the guide is left
            // through ivInto instead.
            if (lCurrentItem == pics.length - 1) return;
            bindingView.vpLead.setCurrentItem(++lCurrentItem);
        };
        for (ImageView lPage : mImageList) {
            lPage.setOnClickListener(lNextPage);
        }
        // With the limit set to the page count, every page stays attached, so no view is destroyed
        // and re-added while swiping.
        bindingView.vpLead.setOffscreenPageLimit(pics.length);
        bindingView.vpLead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 计算当前移动的距离
                int leftMargin = (int) (mPointMargin * (position + positionOffset));
                // 重新设置左边距
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindingView.whitePoint.getLayoutParams();
                // The margin grows with the fractional scroll position: with mPointMargin at 40
                // px, position 1 and positionOffset 0.5 give 60 px, halfway between the second and
                // third dots.
                params.leftMargin = leftMargin;
                // 修改布局参数
                bindingView.whitePoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // 当条目选中的回调
                if (position == pics.length - 1) {
                    // On the last page the entry button fades from transparent to opaque over one
                    // second; every other page hides it, so swiping back removes it again.
                    AlphaAnimation lAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    lAlphaAnimation.setDuration(1000);
                    bindingView.ivInto.startAnimation(lAlphaAnimation);
                    bindingView.ivInto.setVisibility(View.VISIBLE);
                } else {
                    bindingView.ivInto.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 设置体验，跳转并记录已读过
        bindingView.ivInto.setOnClickListener(v -> enterMain());
    }

    private void enterMain() {
        // The "Lead" flag in the private "Lead" preferences records that the guide was seen; apply
        // writes it asynchronously.
        SharedPreferences lsp = getSharedPreferences("Lead", MODE_PRIVATE);
        SharedPreferences.Editor lEdit = lsp.edit();
        lEdit.putBoolean("Lead", true);
        lEdit.apply();
        // 数据清理
        mImageList.clear();
        // Emptying the list and notifying the adapter drops its count to zero before the activity
        // is replaced; finish then removes this activity from the back stack.
        mAdapter.notifyDataSetChanged();
        mAdapter = null;
        RxActivityTool.skipActivity(this, MainActivity.class);
        finish();
    }

    /**
     * Each page is one of the prebuilt ImageViews, so instantiateItem returns that view as the
     * page key and isViewFromObject is an identity check. destroyItem only detaches the view,
     * which stays in mImageList.
     */
    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        // 初始化条目，添加图片
        @SuppressWarnings("all")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageList.get(position));
            return mImageList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
