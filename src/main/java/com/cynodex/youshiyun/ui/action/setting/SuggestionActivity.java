/*
 * Collects user feedback: a type picked from a radio group, free text, a phone number and up to
 * nine pictures chosen in PicAddActivity. The grid lists the chosen pictures followed by a
 * trailing "add" placeholder entry. Pressing submit uploads the pictures one at a time, starting
 * the next upload from the previous one's success callback, and collects each UpdataBean result.
 * After the last picture, or straight away when there are none, commitData sends those results as
 * JSON with the other fields. The isUpload flag keeps requests from overlapping, and a server code
 * of 200 shows a dialog whose confirm button finishes the activity.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.FeedBackSucessDialog;
import com.cynodex.youshiyun.databinding.ActivitySuggestionBinding;
import com.cynodex.youshiyun.ui.action.homework.witehomework.HomeWorkImageOrFileAdapter;
import com.cynodex.youshiyun.ui.action.prestudy.SettingLearnNeadActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestionActivity extends AppCompatActivity {

    private ActivitySuggestionBinding bindingView;
    /**
     * Request code for the picture picker; onActivityResult only handles results that carry this
     * code together with RESULT_OK.
     */
    private static final int KEY_SLECTPIC = 240;
    /**
     * Paths returned by the picker, kept in picker order and passed back as "default_list" so the
     * picker reopens with the same selection.
     */
    private ArrayList<String> mPics = new ArrayList<>();
    private SettingLearnNeadActivity.PrePicAdapter mPicAdapter;
    private RxDialogShapeLoading loading;
    /**
     * Grid contents: the chosen pictures in reverse of mPics order, then the "add" placeholder.
     * The adapter was built with this list, so it is changed in place and then notified rather
     * than replaced.
     */
    private List<NFile> picFiles;
    /**
     * Upload results collected for the current submit; commitData serializes them to JSON.
     */
    private List<UpdataBean> updataBeanList;
    /**
     * Work queue copied from picFiles on submit; its head is uploaded and removed after a
     * successful upload.
     */
    private List<NFile> uploadImage;
    /**
     * -1 means no type has been chosen yet, and commitData refuses to send in that case.
     */
    private int feedbackType = -1;
    /**
     * Maps each radio button's label text to the numeric type code that is sent, for example the
     * "other" label to 99.
     */
    private HashMap<String, Integer> typeMap;
    /**
     * True while an upload or commit request is in flight; uploadFile and commitData both do
     * nothing but show a toast while it is set.
     */
    private boolean isUpload = false;
    private FeedBackSucessDialog feedBackSucessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);
        setContentView(bindingView.getRoot());
        // Asks for camera and storage access up front; it is asked again before each picker
        // launch.
        initPermission();
        picFiles = new ArrayList<>();
        updataBeanList = new ArrayList<>();
        uploadImage = new ArrayList<>();
        typeMap = new HashMap<>();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null){
            loading.dismiss();
            loading = null;
        }

        if (feedBackSucessDialog != null){
            feedBackSucessDialog.destroy();
            feedBackSucessDialog = null;
        }
    }

    private void initView() {
        initToolBar();
        typeMap.put("功能异常", 1);
        typeMap.put("体验问题", 2);
        typeMap.put("功能建议", 3);
        typeMap.put("其他", 99);
        // Placeholder that the adapter shows as the add tile; it always stays last, and the code
        // checks for it by its "add" URL.
        NFile nFile = new NFile("add");
        nFile.setUrl("add");
        picFiles.add(nFile);
        HomeWorkImageOrFileAdapter homeWorkImageAdapter = new HomeWorkImageOrFileAdapter(this,R.layout.homework_image_layout,picFiles);
        homeWorkImageAdapter.setImageItemListner(new HomeWorkImageOrFileAdapter.ImageItemListner() {
            @Override
            public void addImage() {
                // The size includes the "add" placeholder, so nine pictures give a size of ten.
                if (picFiles.size() >=10){
                    RxToast.info("最多添加9张图片哦~");
                }else {
                    selectImage();
                }
            }

            @Override
            public void deleteImage(int position) {
                // mPics is in the reverse order of picFiles, so grid position p maps to mPics
                // index size-1-p. For example, mPics [a,b,c] gives picFiles [c,b,a,add], and
                // deleting position 0 (c) removes mPics index 2.
                mPics.remove(mPics.size() - 1 - position);
                picFiles.remove(position);
                bindingView.rvPicGroup.getAdapter().notifyDataSetChanged();
            }
        });
        bindingView.rvPicGroup.setLayoutManager(new GridLayoutManager(this,3));
        bindingView.rvPicGroup.setAdapter(homeWorkImageAdapter);
        // Builds the same picker intent as selectImage, with the camera shown and at most 9
        // selections.
        bindingView.llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
                Intent intent = new Intent(SuggestionActivity.this, PicAddActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 9);
                intent.putExtra("select_count_mode", 1);
                intent.putStringArrayListExtra("default_list", mPics);
                startActivityForResult(intent,KEY_SLECTPIC);
            }
        });
        bindingView.btnSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder is always last, so a first entry that isn't "add" means at least
                // one picture exists. For example, [add] alone goes straight to commitData.
                if (picFiles.size() > 0 && !picFiles.get(0).getUrl().equals("add")){
                    // Clearing both lists lets a retry after a failed upload start again from the
                    // first picture without duplicating results.
                    updataBeanList.clear();
                    uploadImage.clear();
                    uploadImage.addAll(picFiles);
                    uploadFile(uploadImage.get(0));
                }else {
                    commitData();
                }


            }
        });
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("radioGrouphaha", "checkedId = " + checkedId);
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if (radioButton != null){

                    // Turns the label of the checked button into its type code through typeMap.
                    feedbackType = typeMap.get(radioButton.getText().toString());
                }
            }
        });

        // Created once and reused; its confirm callback closes this screen.
        feedBackSucessDialog = new FeedBackSucessDialog();
        feedBackSucessDialog.setDilogListner(new FeedBackSucessDialog.DilogListner() {
            @Override
            public void comfim() {
                finish();
            }
        });
    }

    private void initPermission() {
        RxPermissionsTool.with(this).addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayHomeAsUpEnabled(true); // 显示返回按钮
            lSupportActionBar.setDisplayShowTitleEnabled(false); // 不显示title
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Convenience launcher that needs no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SuggestionActivity.class);
        context.startActivity(starter);
    }


    private void selectImage() {
        initPermission();
        Intent intent = new Intent(SuggestionActivity.this, PicAddActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        intent.putStringArrayListExtra("default_list", mPics);
        startActivityForResult(intent, KEY_SLECTPIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == KEY_SLECTPIC && resultCode == Activity.RESULT_OK) {
            // Replaces the whole selection; the picker returns the full list, not only the new
            // additions.
            mPics = data.getStringArrayListExtra("select_result");
            picFiles.clear();
            for (String lS : mPics) {
                // Inserting each path at index 0 reverses the order, which deleteImage's index
                // mapping depends on.
                picFiles.add(0,new NFile(lS));
            }
            // Re-adds the placeholder at the end after the rebuild.
            NFile nFile = new NFile("add");
            nFile.setUrl("add");
            picFiles.add(nFile);
            bindingView.rvPicGroup.getAdapter().notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadFile(final NFile nFile) {
        // Guards against a second submit while a request is still pending.
        if (isUpload){
            RxToast.info("抱歉正在上传");
        }else {
            NUpdatBeanCallback nUpdatBeanCallback = new NUpdatBeanCallback() {
                @Override
                public void onError(Response<UpdataBean> response) {
                    super.onError(response);
                    RxToast.info("抱歉上传照片失败");
                    // On error the queue is left as it is, and nothing is committed until the user
                    // submits again.
                    isUpload = false;
                }
                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    if (!isFinishing()){
                        // The flag is cleared before the next uploadFile or commitData call,
                        // because both return early while it is set.
                        isUpload = false;
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().getUrl())){
                            updataBeanList.add(response.body());
                            uploadImage.remove(0);
                            // The chain stops at the placeholder or when the queue is empty, then
                            // sends the feedback. With two pictures the sequence is: upload one,
                            // upload two, commit.
                            if (uploadImage.size() > 0 && !uploadImage.get(0).getUrl().equals("add")){
                                uploadFile(uploadImage.get(0));
                            }else {
                                commitData();
                            }
                        }else {
                            // A response with no URL stops the chain without committing.
                            RxToast.info("抱歉上传照片失败");
                        }
                    }
                }
            };
            NetUtil.getInstance().UploadFile(nFile,nUpdatBeanCallback);
            // The flag is set after the request is started and is cleared in either callback.
            isUpload = true;
        }
    }

    private void commitData() {
        if (isUpload){
            RxToast.info("抱歉正在上传");
        }else {
            NetCacheCallback<NetCacheBean<String>> cacheCallback = new NetCacheCallback<NetCacheBean<String>>() {

                @Override
                public void onNetCallErro(String errString) {
                    RxToast.info("抱歉提交失败");
                    isUpload = false;
                    if (loading != null && loading.isShowing()){
                        loading.dismiss();
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    if (!isFinishing()){
                        isUpload = false;
                        if (loading != null && loading.isShowing()){
                            loading.dismiss();
                        }
                        // The server's code field decides success; only 200 shows the success
                        // dialog.
                        if ( response.body().code == 200){
                            feedBackSucessDialog.show(SuggestionActivity.this);
                        }else {
                            RxToast.info("抱歉提交失败");
                        }
                    }
                }
            };
            // If no type is chosen, only a toast is shown, and isUpload stays false so the user
            // can submit again.
            if (feedbackType == -1){
                RxToast.info("请选择反馈类型");
            }else {
                // Sends the JSON of the uploaded picture results, the feedback text, the type code
                // and the phone number.
                NetUtil.getInstance().commitFeedback(JsonUtils.toJson(updataBeanList),bindingView.etCount.getText().toString(),feedbackType,bindingView.etPhoneNum.getText().toString(),cacheCallback);
                isUpload = true;
                // The loading dialog is created on first use and reused afterwards; it is shown
                // only during the commit, not during picture uploads.
                if (loading == null){
                    loading = new RxDialogShapeLoading(this);
                }
                loading.show();
            }
        }
    }
}
