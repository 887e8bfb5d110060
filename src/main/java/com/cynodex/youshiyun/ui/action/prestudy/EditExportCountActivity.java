/*
 * Edits an expert entry under a pre-study record and submits the changes. The static start method
 * stores the parent record and the expert in static fields before launching. init fills the form
 * from that expert, or blanks it when the expert has no name, and wires the avatar picker, the
 * picture picker and the delete button. onActivityResult turns picker results into HeadFile and
 * into AppApplication.Picfiles plus the preview list. The toolbar confirm uploads the avatar first
 * if one was picked, then the pictures, then calls uploadChange. The ing flag blocks a second
 * submit until a callback clears it.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityEditExportCountBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NpreExpert;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditExportCountActivity extends BaseActivity<ActivityEditExportCountBinding> {
    private static final int SELECTHEAD = 1;
    /**
     * Request code for PicAddActivity; onActivityResult matches it to read the returned picture
     * paths.
     */
    private static final int KEY_SLECTPIC = 2;
    private String mName;
    /**
     * Server response for the uploaded avatar; null until an avatar upload succeeds, and Gson then
     * writes it as the text "null", which uploadChange uses to leave the avatar field out.
     */
    private UpdataBean headdata;
    private String mCount;
    /**
     * Starts as the expert's current avatar and is replaced by the URL returned from a new avatar
     * upload.
     */
    private String mHeadUrl;
    /**
     * Results of uploading AppApplication.Picfiles, serialised into the fileVoJson field.
     */
    private List<UpdataBean> mUpdataBeans = new ArrayList<>();
    /**
     * Set by start; its prepare id addresses the ManageExpert request.
     */
    private static NpreExpert sNpreExpert;
    /**
     * Set by start; initData treats a null expert, or one with a null name, as a new blank form.
     */
    private static NpreExpert.Expert mExpert;
    private SettingLearnNeadActivity.PrePicAdapter mPicAdapter;
    /**
     * Static, so every instance shares it. initData replaces it on each load. Each picker
     * result appends to it, and it feeds the preview grid.
     */
    private static List<NFile> mNetPics = new ArrayList<>();
    /**
     * Paths from the last picker result, passed back as default_list so the picker opens with them
     * selected.
     */
    private ArrayList<String> mPics = new ArrayList<>();
    /**
     * Cropped avatar file; when non-null, submitting uploads it before the pictures.
     */
    private NFile HeadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_export_count);

    }

    /**
     * 运行时权限申请
     **/
    private void initPermission() {
        // Camera and storage permissions are needed because the avatar dialog can use the camera
        // or gallery and the picture picker reads files.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
    }

    @Override
    protected void init() {
        // The adapter is created below before initData runs, because initData hands the expert's
        // images to it.
        initPermission();
        initToolBar();
        bindingView.llEditHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's gallery or camera result comes back through onActivityResult under
                // RxPhotoTool's request codes, and both lead to a crop.
                RxDialogChooseImage dialogChooseImage = new
                        RxDialogChooseImage(EditExportCountActivity.this,
                        RxDialogChooseImage.LayoutType.TITLE);
                dialogChooseImage.show();
            }
        });
        bindingView.llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditExportCountActivity.this, PicAddActivity.class);
                intent.putExtra("show_camera", true);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 9);
                // 选择模式
                intent.putExtra("select_count_mode", 1);
                // Passing the previous selection lets the picker open from where the user left
                // off.
                intent.putStringArrayListExtra("default_list", mPics);
                startActivityForResult(intent, KEY_SLECTPIC);
            }
        });
        bindingView.btnDelet.setOnClickListener(new View.OnClickListener() {
            // Guards against stacking dialogs on repeated taps; every way of closing the dialog
            // (confirm, cancel button, back or outside tap) resets it.
            boolean checked = false;

            @Override
            public void onClick(View v) {
                //移除该专家

                if (!checked) {
                    // The loading view stays up while the dialog is open; the cancel paths call
                    // showContentView to remove it, and confirm leaves it until the request
                    // answers.
                    showLoading();
                    checked = true;
                    // Confirm is wired to the negative button and cancel to the positive one, so
                    // moving the labels also changes which handler runs.
                    AlertDialog lDialog = new AlertDialog.Builder(v.getContext())
                            .setTitle("确定要删除该专家？")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            checked = false;
                                            // Deletes by the expert id cast to int; on success the
                                            // PreStudyFragment list reloads, but this screen stays
                                            // open.
                                            NetUtil.getInstance()
                                                    .RemoveExpert((int) mExpert.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                                                        @Override
                                                        public void onNetCallErro(String errString) {
                                                            ing = false;
                                                            showContentView();
                                                            RxToast.error(errString);
                                                        }

                                                        @Override
                                                        public void onSuccess(Response<NetCacheBean<String>> response) {
                                                            showContentView();
                                                            ing = false;
                                                            String lData = response.body().data;
                                                            // Success is judged only by the reply text
                                                            // containing "成功"; any other text, null included, is
                                                            // shown as an error.
                                                            if (lData != null && lData.contains("成功")) {
                                                                RxToast.info(lData);
                                                                PreStudyFragment.getInstance().loadData();
                                                            } else {
                                                                RxToast.error(lData);
                                                            }
                                                        }
                                                    });

                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            checked = false;
                                            showContentView();
                                            dialog.dismiss();
                                        }
                                    })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    checked = false;
                                    showContentView();
                                }
                            })
                            .create();
                    lDialog.show();
                }

            }
        });
        // Three-column grid for picture previews, using the adapter defined in
        // SettingLearnNeadActivity.
        mPicAdapter = new SettingLearnNeadActivity.PrePicAdapter();
        bindingView.rvPicGroup.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvPicGroup.setAdapter(mPicAdapter);
        initData();
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Refreshing reruns the whole init, so listeners are attached again and the form reloads
        // from the static expert.
        init();
    }

    private void initData() {
        // Edit mode needs both an expert and a name; otherwise the delete button is hidden and the
        // fields are cleared.
        if (mExpert != null && mExpert.getName() != null) {

            bindingView.btnDelet.setVisibility(View.VISIBLE);
            mHeadUrl = mExpert.getAvatar();
            CommonUtils.loadHeadImag(this, mHeadUrl, bindingView.ivExhead);
            bindingView.etExname.setText(mExpert.getName());
            bindingView.etExname.setSelection(mExpert.getName().length());
            // The summary is trimmed directly, so an expert with a name must also carry a non-null
            // summary.
            String lSummary = mExpert.getSummary().trim();
            bindingView.etExcount.setText(lSummary);
            bindingView.etExcount.setSelection(lSummary.length());
            // The shared static preview list is replaced with the expert's images, or an empty
            // list if there are none.
            mNetPics = mExpert.getImages() != null ? mExpert.getImages() : new ArrayList<NFile>();
            if (mNetPics != null && mNetPics.size() > 0) {
                mPicAdapter.setImags(mNetPics);
                bindingView.rvPicGroup.setVisibility(View.VISIBLE);
            } else {
                bindingView.rvPicGroup.setVisibility(View.GONE);
            }
        } else {
            bindingView.btnDelet.setVisibility(View.GONE);
            // Reset so that pictures from an earlier expert are not appended to on this screen.
            mNetPics = new ArrayList<>();
            bindingView.etExname.setText("");
            bindingView.etExcount.setText("");
        }
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow goes through onBackPressed, so it shows the same exit confirmation as the
        // back key.
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bindingView.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ing stays true from here until the request chain finishes or fails, so taps in
                // between do nothing.
                if (!ing) {
                    mName = bindingView.etExname.getText().toString().trim();
                    mCount = bindingView.etExcount.getText().toString().trim();
                    // Both fields are trimmed first, so a name of only spaces counts as empty; the
                    // name is checked before the summary and no request is sent on failure.
                    if (TextUtils.isEmpty(mName)) {
                        RxToast.warning("请填写专家姓名！");
                    } else if (TextUtils.isEmpty(mCount)) {
                        RxToast.warning("请填专家简介");
                    } else {
                        ing = true;
                        showLoading();

                        // With a new avatar, its upload must return a non-empty URL before the
                        // pictures are uploaded; a null body or empty URL just clears ing and the
                        // loading view without a message.
                        if (HeadFile != null) {
                            NetUtil.getInstance().UploadFile(HeadFile, new NUpdatBeanCallback() {
                                @Override
                                public void onSuccess(Response<UpdataBean> response) {
                                    UpdataBean lBody = response.body();
                                    if (lBody != null) {
                                        String lUrl = response.body().getUrl();
                                        headdata = response.body();
                                        if (lUrl != null && !lUrl.equals("")) {
                                            mHeadUrl = lUrl;
                                            // Uploads the pictures that onActivityResult stored in
                                            // AppApplication.Picfiles, then submits the form with
                                            // their results.
                                            new CommonUtils().uploadFiles(EditExportCountActivity.this,
                                                    AppApplication.Picfiles, new CommonUtils.UpdataCallback() {
                                                        @Override
                                                        public void onSuccess(List<UpdataBean> pUpdataBeans) {
                                                            mUpdataBeans = pUpdataBeans;
                                                            uploadChange();
                                                        }
                                                    });
                                        } else {
                                            ing = false;
                                            showContentView();
                                        }
                                    } else {
                                        ing = false;
                                        showContentView();
                                    }
                                }

                                @Override
                                public void onError(Response<UpdataBean> response) {
                                    super.onError(response);
                                    RxToast.error(response.message());
                                    ing = false;
                                    showContentView();
                                }
                            });
                        } else {
                            // Without a new avatar, headdata keeps any earlier successful upload
                            // from this screen, or stays null so the avatar field is omitted.
                            new CommonUtils().uploadFiles(EditExportCountActivity.this,
                                    AppApplication.Picfiles, new CommonUtils.UpdataCallback() {
                                        @Override
                                        public void onSuccess(List<UpdataBean> pUpdataBeans) {
                                            mUpdataBeans = pUpdataBeans;
                                            uploadChange();
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    boolean ing = false;

    /**
     * Builds a flat map of strings in which avatar and fileVoJson are already JSON text, then
     * serialises the map again. The server therefore receives nested JSON as string values; for
     * example, id 12 is sent as "12".
     */
    private void uploadChange() {
        Gson g = new Gson();
        String sfileVoJson = g.toJson(mUpdataBeans);
        String headString = g.toJson(headdata);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", "" + mExpert.getId());
        dataMap.put("name", mName);
        // Gson serialises a null object as "null", so this check skips the avatar when none was
        // uploaded.
        if (headString != null && !headString.equals("null")) {
            dataMap.put("avatar", headString);
        }
        dataMap.put("summary", mCount);
        dataMap.put("fileVoJson", sfileVoJson);
        String res = g.toJson(dataMap);
        NetUtil.getInstance()
                .ManageExpert((int) sNpreExpert.getPrepareId(), res, new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        ing = false;
                        showContentView();
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        showContentView();
                        ing = false;
                        String lData = response.body().data;
                        if (lData != null && lData.contains("成功")) {
                            RxToast.info(lData);
                            PreStudyFragment.getInstance().loadData();
                            finish();
                        } else {
                            RxToast.warning(lData);
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK shows the cancel toast, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case KEY_SLECTPIC: {
                    if (data != null) {
                        // A path containing "content" is treated as a content URI and resolved to
                        // a file path; other paths are used as they are. The new list replaces
                        // AppApplication.Picfiles, which submit uploads, and is appended to the
                        // preview list.
                        mPics = data.getStringArrayListExtra("select_result");
                        List<NFile> picFiles = new ArrayList<>();
                        for (String lS : mPics) {
                            if (lS.contains("content")) {
                                Uri uri = Uri.parse(lS);
                                String filePath = CommonUtils.getRealPathFromUri(this, uri);
                                picFiles.add(new NFile(filePath));
                            } else {
                                picFiles.add(new NFile(lS));
                            }
                        }
                        AppApplication.Picfiles = picFiles;
                        mNetPics.addAll(AppApplication.Picfiles);
                        // The grid may have been hidden when the expert had no images, so it is
                        // shown once pictures exist.
                        if (bindingView.rvPicGroup.getVisibility() == View.GONE)
                            bindingView.rvPicGroup.setVisibility(View.VISIBLE);
                        mPicAdapter.setImags(mNetPics);
                    }
                }
                break;
                case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                    if (resultCode == Activity.RESULT_OK) {
                        // The gallery image is turned into a file content URI before cropping; the
                        // crop result arrives as CROP_IMAGE.
                        Uri lUri = CommonUtils
                                .getFileContentUri(this, RxFileTool.getFilePhotoFromUri(this, data.getData()));
                        RxPhotoTool.cropImage(this, lUri);
                    }
                    break;
                case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择照相机之后的处理
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera photo is cropped from the URI RxPhotoTool recorded for it.
                        RxPhotoTool.cropImage(this, RxPhotoTool.imageUriFromCamera);
                    }
                    break;
                case RxPhotoTool.CROP_IMAGE://普通裁剪后的处理
                    String lRealPathFromUri = CommonUtils.getRealPathFromUri(this, RxPhotoTool.cropImageUri);
                    // The cropped file becomes the avatar to upload on the next submit and is
                    // previewed at once.
                    HeadFile = new NFile(lRealPathFromUri);
                    CommonUtils.loadHeadImag(this, lRealPathFromUri, bindingView.ivExhead);
                    break;
                //默认回调
                default:
                    break;
            }
        } else {
            RxToast.warning("取消！");
        }
        // Called after handling so that the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes its data through static fields rather than Intent extras, so these values must be set
     * before the new activity's init reads them, and a later call replaces them.
     */
    public static void start(Context context, NpreExpert pNpreExpert, NpreExpert.Expert pExpert) {
        Intent starter = new Intent(context, EditExportCountActivity.class);
        sNpreExpert = pNpreExpert;
        mExpert = pExpert;
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first; confirm clears the global picture lists so that picks do not
        // carry over to the next screen, and cancel keeps the user here.
        AlertDialog lDialog = new AlertDialog.Builder(this)
                .setTitle("确认要退出？")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AppApplication.Picfiles.clear();
                                AppApplication.files.clear();
                                finish();
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        lDialog.show();
    }

}
