/*
 * Hosts one compose-and-submit screen that the "Title" intent extra switches between five modes:
 * 发表文章, 修改作业, 修改签到要求, 上传资源 and 写作业. initToolbar reads the extra first and wires the mode's publish
 * handler; initOtherData then sets hints, loads existing data or builds cascading pickers from
 * server lookups, and those pickers write the selected codes into Stype, Sxueduan, Sxueke, Svsion
 * and SArticle. Attachments and pictures live in the shared lists AppApplication.files and
 * AppApplication.Picfiles, which the adapters display and onActivityResult refills. Publishing
 * uploads files, then pictures, one at a time through uploadFiles, gathers each server reply in
 * mUpdataBeans, and only then calls the mode's submit method, which sends them as JSON. Cancelling
 * through onBackPressed clears both shared lists.
 */
package com.cynodex.youshiyun.ui.action.hair;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.DairyBean;
import com.cynodex.youshiyun.bean.Resource;
import com.cynodex.youshiyun.databinding.ActivityHairAriticleBinding;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NChangeHomeWork;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckinBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose behaviour is chosen once, in onCreate, from the "Title" extra; every later branch
 * compares mTitle against the same five literal titles, so a new mode needs a case in initToolbar,
 * initOtherData, and the mTitle checks in initAccessary, onActivityResult and onBindViewHolder.
 */
public class HairAriticleActivity extends AppCompatActivity {

    /**
     * Request code for AddAccessaryActivity; onActivityResult treats its result differently in
     * 上传资源 mode, where attachments are shown in the picture grid, than in the other modes, where
     * they go to the attachment list.
     */
    private static final int KEY_SLECTACCESSARY = 1;
    /**
     * Request code for PicAddActivity, launched from the grid's add tile in every mode except
     * 上传资源.
     */
    private static final int KEY_SLECTPIC = 2;
    private ActivityHairAriticleBinding bindingView;
    private String mTitle;
    private String mName;
    private String mCount;
    private AccessaryAdapter mAccessaryAdapter;
    /**
     * Server replies for every file uploaded so far, appended by uploadFiles in upload order; each
     * submit method serializes this list with Gson and sends it as the file JSON of the request.
     */
    private List<UpdataBean> mUpdataBeans = new ArrayList<>();
    private Gson mGson;
    /**
     * Paths returned by the picture picker under "select_result"; they are passed back as
     * "default_list" so the picker opens with the earlier choice preselected, and deleting a local
     * picture from the grid removes its path here.
     */
    private ArrayList<String> mPics = new ArrayList<>();
    private PicGroupAdpter mPicGroupAdpter;
    /**
     * oTitle and oCount hold the starting values that initButton compares against, while nTitle
     * and nCount hold the current trimmed text of the two edit fields.
     */
    private String oTitle = "";
    private String nTitle = "";
    private String oCount = "";
    private String nCount = "";
    private List<String> mArticleType;
    private List<String> mSourceType;
    /**
     * Codes chosen in the 上传资源 pickers; they stay null until a picker callback sets them, and the
     * 上传资源 publish handler refuses to submit while Stype, Sxueduan or Svsion is empty.
     */
    private String Stype;
    private String Sxueduan;
    private String Sxueke;
    private String Svsion;
    /**
     * Option arrays for the cascading pickers: mJiaoChai holds one flat level, while mNianji,
     * mZhangJie and mXiaoJie are three levels indexed in parallel, so mZhangJie.get(i) lists the
     * children of mNianji.get(i) and mXiaoJie.get(i).get(j) lists the children of
     * mZhangJie.get(i).get(j).
     */
    private List<String> mJiaoChai;
    private List<String> mNianji;
    private List<List<String>> mZhangJie;
    private List<List<List<String>>> mXiaoJie;
    /**
     * Images already stored on the server, loaded in the edit modes; onActivityResult puts them
     * ahead of newly picked pictures so both appear in the grid.
     */
    private List<NFile> mNetPics;
    /**
     * Horizontal upload-progress dialog, created at the end of initOtherData; uploadFiles shows
     * and cancels it, so initOtherData must have run before any publish click.
     */
    private ProgressDialog mDialog;
    private OptionsPickerView mResouceTypeOpiton;
    private OptionsPickerView mXueduanXueKeOpiton;
    private OptionsPickerView mVsionOption;
    private List<String> mXueDuan;
    private List<List<String>> mXueKe;
    private OptionsPickerView mUnitOption;
    private OptionsPickerView mActicleTypeOption;
    /**
     * Article category code, set either by choosing an existing category or by creating one; the
     * 发表文章 handler blocks publishing while it is null or empty.
     */
    private String SArticle;
    private OptionsPickerView mClassOption;
    private OptionsPickerView mClassFeilyOption;

    /**
     * Builds the intent that selects the screen's mode. The "Title" extra has to be set, because
     * initToolbar switches on it and a switch on a null String throws NullPointerException.
     */
    public void start(Context pContext, String title) {
        Intent i = new Intent(pContext, HairAriticleActivity.class);
        i.putExtra("Title", title);
        pContext.startActivity(i);
    }


    /**
     * Binds the layout, asks for camera and storage permissions, and then builds every view
     * through initView, which reads the mode from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_hair_ariticle);
        setContentView(bindingView.getRoot());
        initPermission();
        initView();
    }

    /**
     * Requests camera and external-storage permissions through RxPermissionsTool; the grid's add
     * tiles call it again right before they open a picker.
     */
    private void initPermission() {
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
    }

    /**
     * Order matters here: initToolbar must run first because it assigns mTitle, which
     * initAccessary, initOtherData and the grid adapter's binding all read, and initPicGroup has
     * to create mPicGroupAdpter before the edit-mode callbacks in initOtherData fill it.
     */
    private void initView() {
        initToolbar();
        initPicGroup();
        initAccessary();
        bindingView.etTitle.clearFocus();
        bindingView.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text made only of spaces count as empty, so initButton keeps
                // publish disabled until real text is typed.
                nTitle = s.toString().trim().trim();
                initButton();
            }
        });
        bindingView.etCount.clearFocus();
        bindingView.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the content field: initButton is re-evaluated after every edit.
                nCount = s.toString().trim();
                initButton();
            }
        });

        // The Gson instance is created before initOtherData and reused later by every submit
        // method to serialize mUpdataBeans and request beans.
        mGson = new Gson();
        initOtherData();

    }

    /**
     * Enables publish only when the title and the content are both non-empty and the content
     * differs from oCount. Example: title "Notes" with content "   " trims to an empty nCount, so
     * the button stays disabled. The 写作业 and edit modes pre-set nTitle, so in those modes only the
     * content decides.
     */
    private void initButton() {
        if (RxDataTool.isEmpty(nTitle) || RxDataTool.isEmpty(nCount) || nCount.equals(oCount)) {
            bindingView.btnPublish.setEnabled(false);
        } else {
            bindingView.btnPublish.setEnabled(true);
        }
    }

    /**
     * Mode-specific setup that runs after initToolbar has read mTitle; its remote lookups finish
     * asynchronously, so each picker stays null until its request returns, and each click guard
     * shows a please-wait toast until then.
     */
    private void initOtherData() {
        switch (mTitle) {
            case "发表文章":
                bindingView.etTitle.setHint("请填写文章名称");
                bindingView.etCount.setHint("请填写文章描述");
                bindingView.llActicle.setVisibility(View.VISIBLE);
                // The picker is built inside getActicleType's success callback; until that
                // arrives, tapping the row only shows a toast.
                bindingView.llActicleType.setOnClickListener(v -> {
                    if (mActicleTypeOption != null) {
                        mActicleTypeOption.show();
                    } else {
                        RxToast.info(getString(R.string.please_waite_loading));
                    }
                });
                // Fetches the categories that fill mActicleTypeOption, including the trailing
                // create-new entry.
                getActicleType();
                break;
            case "修改作业":
                // Loads the homework being edited, using the project, task, subject and key stored
                // on AppApplication; a network error closes the screen because nothing can be
                // edited without the data.
                NetUtil.getInstance().getChangeHomeWork(AppApplication.Currentpro.getId() + "", AppApplication.TaskItem.getId() + "", AppApplication.TaskItem.getSubjectId(), AppApplication.TaskItem.getKey(), new NetCacheCallback<NetCacheBean<NChangeHomeWork>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NChangeHomeWork>> response) {
                        NChangeHomeWork lData = response.body().data;
                        if (lData != null) {
                            // The title comes from AppApplication.mHomworkBean rather than from
                            // the response; copying it into oTitle and nTitle makes initButton
                            // treat the title as filled even though the user never types it.
                            bindingView.etTitle.setText(AppApplication.mHomworkBean.getHomework().getTitle());
                            oTitle = AppApplication.mHomworkBean.getHomework().getTitle();
                            nTitle = oTitle;
                            bindingView.etCount.setText(lData.getContent());
                            // Attachments already on the server go into the separate
                            // lvAccessaryOne list with AccessaryNetAdppter, so deleting one there
                            // calls the server instead of touching the local AppApplication.files.
                            bindingView.lvAccessaryOne.setVisibility(View.VISIBLE);
                            bindingView.lvAccessaryOne.setAdapter(new AccessaryNetAdppter(lData.getFiles()));
                            List<NFile> lImages = lData.getImages();
                            mNetPics = new ArrayList<>();
                            // Rebuilds each server image as a new NFile that carries its URL and
                            // id, so the grid can load it from the network and delete it by id
                            // through deleteAtt.
                            for (int a = 0; a < lImages.size(); a++) {
                                NFile lFile = new NFile(lImages.get(a).getUrl());
                                lFile.setUrl(lImages.get(a).getUrl());
                                lFile.setId(lImages.get(a).getId());
                                mNetPics.add(lFile);
                            }
                            // mNetPics is kept in a field as well as given to the grid, because
                            // onActivityResult puts it ahead of newly picked pictures so these
                            // images stay visible.
                            mPicGroupAdpter.setFiles(mNetPics);
                            bindingView.rvPicGroup.setAdapter(mPicGroupAdpter);
                        } else {
                            RxToast.error(response.body().message);
                            finish();
                        }
                    }
                });
                break;
            case "修改签到要求":
                // Loads the current check-in requirement; unlike the homework case, an error or an
                // empty reply only shows a toast and leaves the screen open.
                NetUtil.getInstance().getCheckinData(AppApplication.Currentpro.getId() + "", AppApplication.TaskItem.getId() + "", new NetCacheCallback<NetCacheBean<NCheckinBean>>() {
                    @Override
                    public void onSuccess(Response<NetCacheBean<NCheckinBean>> response) {
                        NCheckinBean lData = response.body().data;
                        if (lData == null) {
                            RxToast.error(response.body().message);
                            return;
                        }
                        bindingView.etTitle.setText(lData.getTitle());
                        bindingView.etCount.setText(lData.getContent());
                        bindingView.lvAccessaryOne.setVisibility(View.VISIBLE);
                        bindingView.lvAccessaryOne.setAdapter(new AccessaryNetAdppter(lData.getFiles()));
                        List<NFile> lImages = lData.getImages();
                        mNetPics = new ArrayList<>();
                        // Same conversion as for homework: each server image becomes an NFile
                        // built from its URL and keeps its id for later server-side deletion.
                        for (int a = 0; a < lImages.size(); a++) {
                            NFile lFile = new NFile(lImages.get(a).getUrl());
                            lFile.setId(lImages.get(a).getId());
                            mNetPics.add(lFile);
                        }
                        mPicGroupAdpter.setFiles(mNetPics);
                        bindingView.rvPicGroup.setAdapter(mPicGroupAdpter);
                    }

                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                    }
                });
                break;
            case "上传资源":
                bindingView.etTitle.setHint("请填写资源名称");
                bindingView.etCount.setHint("请填写资源描述");
                // Shows the resource-type and level/subject rows and wires their pickers; the
                // version and unit rows appear only after a level/subject is chosen that has
                // deeper data.
                bindingView.llSourceChoose.setVisibility(View.VISIBLE);
                bindingView.llSoucrcetype.setOnClickListener(v -> {
                    // Also requires a non-empty mSourceType, so an empty server list keeps showing
                    // the wait toast instead of opening an empty picker.
                    if (mResouceTypeOpiton != null && mSourceType.size() > 0) {
                        mResouceTypeOpiton.show();
                    } else {
                        RxToast.info(getString(R.string.please_waite_loading));
                    }
                });
                // Reopening the level/subject picker clears Sxueduan, Sxueke and Svsion before
                // showing it, so if the picker is dismissed without a choice, the publish check
                // reports the missing level instead of sending a stale code.
                bindingView.llXueduanxueke.setOnClickListener(v -> {
                    bindingView.llSubjtype.setVisibility(View.GONE);
                    if (mXueduanXueKeOpiton != null) {
                        Sxueduan = "";
                        Sxueke = "";
                        Svsion = "";
                        mXueduanXueKeOpiton.show();
                    } else {
                        RxToast.info(getString(R.string.please_waite_loading));
                    }
                });
                // Shows the "required" marker tvXSource while the chosen type text is empty; the
                // picker callback's setText is what hides it.
                bindingView.tvShowSourcetype.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().equals("")) {
                            bindingView.tvXSource.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.tvXSource.setVisibility(View.GONE);
                        }
                    }
                });
                // Same marker logic for the level/subject text.
                bindingView.tvShowXueduanxueke.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString().equals("")) {
                            bindingView.tvXXueduanxueke.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.tvXXueduanxueke.setVisibility(View.GONE);
                        }
                    }
                });
                // Both lookups run at once and each builds its own picker when its reply arrives,
                // so either picker can become usable first.
                getSourceType();
                getsubType();
                break;
            case "写作业":
                // 写作业 needs no title, so a placeholder fills the field and oTitle and nTitle,
                // which satisfies initButton's title check.
                oTitle = "此项不需要填写";
                nTitle = oTitle;
                bindingView.etTitle.setHint("此项不需要填写");
                bindingView.etTitle.setText("作业标题（不用填写）");
                break;
        }
        // Created after the switch in every mode, because every publish handler uploads through
        // uploadFiles, which uses this dialog.
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle("文件上传中……");
        mDialog.setCancelable(false);

    }

    /**
     * Fetches the tree behind the cascading 上传资源 pickers. Its top two levels feed
     * mXueduanXueKeOpiton; choosing an entry there builds mVsionOption from the third level, and
     * choosing a version builds mUnitOption from the three levels below that.
     */
    private void getsubType() {
        NetUtil.getInstance().getResourceVersion(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.info(errString);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                // A reply without data leaves mXueduanXueKeOpiton null, so the row's click guard
                // keeps showing the wait toast.
                if (response.body().data == null) {
                    RxToast.info("抱歉,获取数据异常");
                } else {
                    List<NCNLBean> lData = response.body().data;
                    mXueDuan = new ArrayList<>();
                    mXueKe = new ArrayList<>();

                    // Builds the parallel two-level arrays: each top node's name goes into
                    // mXueDuan and a list of its children's names into mXueKe at the same index.
                    // Example: two top nodes with three children each give mXueDuan of size 2 and
                    // mXueKe holding two lists of three names.
                    for (int i = 0; i < lData.size(); i++) {
                        NCNLBean lNCNLBean = lData.get(i);
                        List<String> sXueKe = new ArrayList<>();
                        List<NCNLBean> lList = lNCNLBean.getList();
                        for (int a = 0; a < lList.size(); a++) {
                            NCNLBean lNCNLBean1 = lList.get(a);
                            sXueKe.add(lNCNLBean1.getName());
                        }
                        mXueDuan.add(lNCNLBean.getName());
                        mXueKe.add(sXueKe);
                    }
                    // A new top-level choice invalidates everything below it, so the version and
                    // unit rows and their texts are reset before the new codes are stored.
                    mXueduanXueKeOpiton = new OptionsPickerBuilder(HairAriticleActivity.this, (options1, options2, options3, v) -> {
                        bindingView.tvShowDanyuanzhangjie.setText("");
                        bindingView.tvXDanyuanzhangjie.setVisibility(View.VISIBLE);
                        bindingView.llDanyuanzhangjie.setVisibility(View.GONE);
                        bindingView.tvXSubtype.setVisibility(View.VISIBLE);
                        bindingView.tvShowSubtype.setText("");
                        bindingView.llSubjtype.setVisibility(View.GONE);
                        // Svsion first receives the second-level code, the same value as Sxueke,
                        // so a subject with no third level still passes the Svsion check on
                        // publish; a later version or unit choice overwrites it.
                        Svsion = "";
                        Sxueduan = lData.get(options1).getCode() + "";
                        Sxueke = lData.get(options1).getList().get(options2).getCode() + "";
                        Svsion = lData.get(options1).getList().get(options2).getCode();

                        List<NCNLBean> lList1 = lData.get(options1).getList().get(options2).getList();
                        // The version row is shown and wired only when the chosen subject has
                        // children; otherwise it stays hidden.
                        if (lList1 != null && lList1.size() > 0) {
                            mJiaoChai = new ArrayList<>();
                            bindingView.llSubjtype.setVisibility(View.VISIBLE);
                            // The click listener reads mVsionOption, which is assigned a few lines
                            // below in this same callback, so the picker always exists by the time
                            // the row can be tapped.
                            bindingView.llSubjtype.setOnClickListener(v1 -> {
                                bindingView.tvXXueduanxueke.setVisibility(View.GONE);
                                mVsionOption.show();
                            });

                            for (int i1 = 0; i1 < lList1.size(); i1++) {
                                NCNLBean lNCNLBean2 = lList1.get(i1);
                                mJiaoChai.add(lNCNLBean2.getName());
                            }
                            // Choosing a version resets the unit row and sets Svsion to the
                            // version's code; when the version has a child list, it builds the
                            // three-level unit picker from it.
                            mVsionOption = new OptionsPickerBuilder(HairAriticleActivity.this, (options11, options21, options31, v12) -> {
                                bindingView.tvShowDanyuanzhangjie.setText("");
                                bindingView.tvXDanyuanzhangjie.setVisibility(View.VISIBLE);
                                bindingView.llDanyuanzhangjie.setVisibility(View.GONE);
                                Svsion = "";
                                bindingView.tvXSubtype.setVisibility(View.GONE);
                                bindingView.tvShowSubtype.setText(lList1.get(options11).getName());
                                Svsion = lList1.get(options11).getCode()+"";
                                List<NCNLBean> lList11 = lList1.get(options11).getList();
                                if (lList11 != null) {
                                    mNianji = new ArrayList<>();
                                    mZhangJie = new ArrayList<>();
                                    mXiaoJie = new ArrayList<>();
                                    bindingView.llDanyuanzhangjie.setVisibility(View.VISIBLE);
                                    bindingView.llDanyuanzhangjie.setOnClickListener(v121 -> {
                                        mUnitOption.show();
                                    });
                                    // Builds the three parallel arrays for mUnitOption: a name per
                                    // fourth-level node, the names of its children, and for each
                                    // child the names of its own children. Example: one grade with
                                    // two chapters, holding three and zero sections, gives mNianji
                                    // [g], mZhangJie [[c1,c2]] and mXiaoJie [[[s1,s2,s3],[]]].
                                    for (int i2 = 0; i2 < lList11.size(); i2++) {
                                        NCNLBean lNCNLBean3 = lList11.get(i2);
                                        List<String> lunit = new ArrayList<>();
                                        List<List<String>> lxiaojie = new ArrayList<>();
                                        List<NCNLBean> lList21 = lNCNLBean3.getList();
                                        for (int a1 = 0; a1 < lList21.size(); a1++) {
                                            List<String> lzhuangjie = new ArrayList<>();
                                            NCNLBean lNCNLBean11 = lList21.get(a1);
                                            List<NCNLBean> lList3 = lNCNLBean11.getList();
                                            for (int b = 0; b < lList3.size(); b++) {
                                                NCNLBean lNCNLBean21 = lList3.get(b);
                                                lzhuangjie.add(lNCNLBean21.getName());
                                            }
                                            lxiaojie.add(lzhuangjie);
                                            lunit.add(lNCNLBean11.getName());
                                        }
                                        mXiaoJie.add(lxiaojie);
                                        mZhangJie.add(lunit);
                                        mNianji.add(lNCNLBean3.getName());
                                    }
                                    mUnitOption = new OptionsPickerBuilder(HairAriticleActivity.this, (options111, options211, options311, v1212) -> {
                                        // The third index counts as a section only when it falls
                                        // inside that chapter's section list. In the example
                                        // above, choosing c2 with index 0 fails 0 < 0, so Svsion
                                        // takes c2's code and the text shows two names instead of
                                        // three.
                                        Integer selected = options311;
                                        String tx;
                                        if (selected < lList11.get(options111).getList().get(options211).getList().size()) {
                                            Svsion = lList11.get(options111).getList().get(options211).getList().get(options311).getCode();
                                            tx = lList11.get(options111).getName() + "/" + lList11.get(options111).getList().get(options211).getName() + "/" + lList11.get(options111).getList().get(options211).getList().get(options311).getName();
                                        } else {
                                            Svsion = lList11.get(options111).getList().get(options211).getCode();
                                            tx = lList11.get(options111).getName() + "/" + lList11.get(options111).getList().get(options211).getName();
                                        }
                                        bindingView.tvShowDanyuanzhangjie.setText(tx);
                                        bindingView.tvXDanyuanzhangjie.setVisibility(View.GONE);
                                    }).setTitleText("请选择单元章节").build();
                                    // The three arrays are passed in their parallel order, so
                                    // picker indices map directly onto lList11 in the callback
                                    // above.
                                    mUnitOption.setPicker(mNianji, mZhangJie, mXiaoJie);
                                }
                            }).setTitleText(getString(R.string.chooseVison)).build();
                            mVsionOption.setPicker(mJiaoChai);
                        }
                        // Shows the choice as "level/subject" names, which also hides the required
                        // marker through the text watcher.
                        bindingView.tvShowXueduanxueke.setText(lData.get(options1).getName() + "/" + lData.get(options1).getList().get(options2).getName());

                    }).setTitleText(getResources().getString(R.string.please_choice_xueduanxueke)).build();

                    // Both lists grow together, one entry each per top node, so they are empty
                    // together; the picker then keeps no data and a toast is shown.
                    if (mXueDuan.size() <= 0 && mXueKe.size() <= 0) {
                        RxToast.info("抱歉数据异常");
                    } else {
                        mXueduanXueKeOpiton.setPicker(mXueDuan, mXueKe);
                    }


                }
            }
        });
    }

    /**
     * Loads article categories into mArticleType and builds mActicleTypeOption with one extra last
     * entry for creating a category. mArticleType is reset first, so calling this again after a
     * new category is created rebuilds the list without duplicates.
     */
    private void getActicleType() {
        mArticleType = new ArrayList<>();
        NetUtil.getInstance().getActicleType(new NetCacheCallback<NetCacheBean<List<NCNBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNBean>>> response) {
                // No types yet: the picker still offers the "new category" entry.
                List<NCNBean> lData = response.body().data != null ? response.body().data : new ArrayList<>();
                for (int i = 0; i < lData.size(); i++) {
                    NCNBean lNCNBean = lData.get(i);
                    mArticleType.add(lNCNBean.getName());
                }
                // The create entry's index equals lData.size(). Example: three server categories
                // occupy indices 0 to 2, and index 3 opens the create dialog.
                mArticleType.add(mArticleType.size(), "+新建分类");
                mActicleTypeOption = new OptionsPickerBuilder(HairAriticleActivity.this, (options1, options2, options3, v) -> {
                    // The create entry is detected by its index rather than its text, which is why
                    // it must stay last.
                    if (options1 == lData.size()) {
                        bindingView.tvXActicle.setVisibility(View.GONE);
                        RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(HairAriticleActivity.this);
                        rxDialogEditSureCancel.setTitle("请输入新建分类名称");
                        // An empty name keeps the dialog open with a warning; otherwise saveType
                        // is sent and the dialog closes at once, without waiting for the reply.
                        rxDialogEditSureCancel.getSureView().setOnClickListener(v1 -> {
                            String src = rxDialogEditSureCancel.getEditText().getText().toString();
                            if (TextUtils.isEmpty(src)) {
                                RxToast.warning("请输入分类！");
                            } else {
                                NetUtil.getInstance().saveType(src, new NetCacheCallback<NetCacheBean<Integer>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<Integer>> response) {
                                        // The reply's integer is used as the new category's code;
                                        // on success the category is selected at once and
                                        // getActicleType rebuilds the picker so the next opening
                                        // lists it.
                                        Integer lData = response.body().data;
                                        if (lData != null) {
                                            bindingView.tvShowActicle.setText(src);
                                            SArticle = lData + "";
                                            RxToast.info("新建分类成功！");
                                            getActicleType();
                                        }
                                    }
                                });
                                rxDialogEditSureCancel.dismiss();
                            }
                        });
                        rxDialogEditSureCancel.getCancelView().setOnClickListener(v12 -> {
                            rxDialogEditSureCancel.cancel();
                        });
                        rxDialogEditSureCancel.show();
                    } else {
                        bindingView.tvXActicle.setVisibility(View.GONE);
                        bindingView.tvShowActicle.setText(lData.get(options1).getName());
                        // Stores the code, not the name, because uploadActicle sends SArticle as
                        // the category id.
                        SArticle = lData.get(options1).getCode() + "";
                    }
                }).setTitleText(getString(R.string.please_choice_articletype)).build();
                mActicleTypeOption.setPicker(mArticleType);
            }
        });
    }

    /**
     * Loads resource types into mSourceType and builds mResouceTypeOpiton; a selection stores the
     * type's code in Stype, which uploadSource turns into an integer.
     */
    private void getSourceType() {
        mSourceType = new ArrayList<>();
        NetUtil.getInstance().getSourceType(new NetCacheCallback<NetCacheBean<List<NCNBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<NetCacheBean<List<NCNBean>>> response) {
                // Missing body or data leaves mResouceTypeOpiton null, so the row keeps showing
                // the wait toast.
                if (response.body() == null || response.body().data == null) {
                    RxToast.info("抱歉,获取数据异常");
                    return;
                }
                List<NCNBean> lData = response.body().data;
                for (int lI = 0; lI < lData.size(); lI++) {
                    mSourceType.add(lData.get(lI).getName());
                }

                mResouceTypeOpiton = new OptionsPickerBuilder(HairAriticleActivity.this, (options1, options2, options3, v) -> {
                    Stype = lData.get(options1).getCode() + "";
                    // Setting this text also fires the watcher that hides the required marker.
                    bindingView.tvShowSourcetype.setText(lData.get(options1).getName() + "");
                }).setTitleText(getResources().getString(R.string.please_choice_sourcetype)).build();

                mResouceTypeOpiton.setPicker(mSourceType);
            }
        });
    }

    /**
     * In 上传资源 mode the attachment list and its add row are hidden, because attachments are added
     * through the grid's add tile; mAccessaryAdapter stays null there, which is why the handler
     * and other callers check it.
     */
    private void initAccessary() {
        if (mTitle.equals("上传资源")) {
            bindingView.lvAccessary.setVisibility(View.GONE);
            bindingView.llAddaccessary.setVisibility(View.GONE);
        } else {
            bindingView.lvAccessary.setVisibility(View.VISIBLE);
            bindingView.llAddaccessary.setVisibility(View.VISIBLE);
            mAccessaryAdapter = new AccessaryAdapter();
            bindingView.lvAccessary.setAdapter(mAccessaryAdapter);
            bindingView.llAddaccessary.setOnClickListener(v -> {
                // AddAccessaryActivity's result is handled under KEY_SLECTACCESSARY in
                // onActivityResult, which then shows AppApplication.files.
                startActivityForResult(new Intent(this, AddAccessaryActivity.class), KEY_SLECTACCESSARY);
            });
        }

    }

    /**
     * Three-column grid whose adapter always adds one trailing add tile; the edit modes later
     * replace its contents with the server images.
     */
    private void initPicGroup() {
        mPicGroupAdpter = new PicGroupAdpter();
        bindingView.rvPicGroup.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvPicGroup.setHasFixedSize(true);
        bindingView.rvPicGroup.setAdapter(mPicGroupAdpter);
    }

    /**
     * Reads the mode from the intent and gives the publish button its label and click handler.
     * Every handler checks the network, disables the button, uploads AppApplication.files and then
     * AppApplication.Picfiles through uploadFiles, and only after both lists are drained calls the
     * mode's submit method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initToolbar() {
        // mTitle is set here and nowhere else, which is why initView calls this method before any
        // other setup.
        mTitle = getIntent().getStringExtra("Title");
        bindingView.title.setText(mTitle);
        switch (mTitle) {
            case "修改作业":
                bindingView.btnPublish.setText("提交");
                bindingView.btnPublish.setOnClickListener(v -> {
                    if (!RxNetTool.isAvailable(this)) {
                        RxToast.warning("请检查您的网络状态！");
                    } else {
                        // Disabling before the upload starts keeps a second tap from starting
                        // another upload chain; the submit callbacks or an upload error enable it
                        // again.
                        bindingView.btnPublish.setEnabled(false);
                        // The second upload is nested in the first one's continuation, so pictures
                        // start only after every attachment has been handled; message 0 then
                        // empties the attachment list and message 1 the picture grid.
                        uploadFiles(AppApplication.files, () -> {
                            Log.e("uploadFiles", "oNext: 1 ");
                            mHandler.sendEmptyMessage(0);
                            AppApplication.files.clear();
                            uploadFiles(AppApplication.Picfiles, () -> {
                                Log.e("uploadFiles", "oNext: 2 ");
                                mHandler.sendEmptyMessage(1);
                                AppApplication.Picfiles.clear();
                                uploadHomwork();
                            });
                        });
                    }
                });
                break;
            case "写作业":
                bindingView.btnPublish.setText("提交");
                bindingView.btnPublish.setOnClickListener(v -> {
                    if (!RxNetTool.isAvailable(this)) {
                        RxToast.warning("请检查您的网络状态！");
                    } else {
                        bindingView.btnPublish.setEnabled(false);
                        uploadFiles(AppApplication.files, () -> {
                            mHandler.sendEmptyMessage(0);
                            uploadFiles(AppApplication.Picfiles, () -> {
                                mHandler.sendEmptyMessage(1);
                                uploadHomwork();
                            });
                        });
                    }
                });
                break;
            case "修改签到要求":
                bindingView.btnPublish.setText("提交");
                bindingView.btnPublish.setOnClickListener(v -> {
                    if (!RxNetTool.isAvailable(this)) {
                        RxToast.warning("请检查您的网络状态！");
                    } else {
                        bindingView.btnPublish.setEnabled(false);
                        uploadFiles(AppApplication.files, () -> {
                            mHandler.sendEmptyMessage(0);
                            AppApplication.files.clear();
                            uploadFiles(AppApplication.Picfiles, () -> {
                                mHandler.sendEmptyMessage(1);
                                AppApplication.Picfiles.clear();
                                uploadSignNeed();
                            });
                        });
                    }
                });
                break;
            case "上传资源":
                bindingView.btnPublish.setText("提交");
                bindingView.btnPublish.setOnClickListener(v -> {
                    if (!RxNetTool.isAvailable(this)) {
                        RxToast.warning("请检查您的网络状态！");
                    } else {
                        // Checks the fields in order and warns about the first missing one: title,
                        // description, type, level, then version. Sxueke is set together with
                        // Sxueduan in the picker callback, so it is not checked on its own.
                        mName = bindingView.etTitle.getText().toString();
                        if (TextUtils.isEmpty(mName)) {
                            RxToast.warning(getString(R.string.please_filled_in_title));
                        } else {
                            mCount = bindingView.etCount.getText().toString();
                            if (TextUtils.isEmpty(mCount)) {
                                RxToast.warning(getString(R.string.please_filled_in_count));
                            } else {
                                if (TextUtils.isEmpty(Stype)) {
                                    RxToast.warning(getString(R.string.please_slected_Stype));
                                } else {
                                    if (TextUtils.isEmpty(Sxueduan)) {
                                        RxToast.warning(getString(R.string.please_slected_Sxueduan));
                                    } else {
                                        if (TextUtils.isEmpty(Svsion)) {
                                            RxToast.warning(getString(R.string.please_slected_Svsion));
                                        } else {
                                            bindingView.btnPublish.setEnabled(false);
                                            uploadFiles(AppApplication.files, () -> {
                                                mHandler.sendEmptyMessage(0);
                                                uploadFiles(AppApplication.Picfiles, () -> {
                                                    mHandler.sendEmptyMessage(1);
                                                    uploadSource();
                                                });
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case "发表文章":
                bindingView.btnPublish.setText("发表");
                bindingView.btnPublish.setOnClickListener(v -> {
                    if (!RxNetTool.isAvailable(this)) {
                        RxToast.warning("请检查您的网络状态！");
                    } else {
                        // Same validation chain for articles: name, content, then a chosen or
                        // newly created category.
                        mName = bindingView.etTitle.getText().toString();
                        if (TextUtils.isEmpty(mName)) {
                            RxToast.warning(getString(R.string.please_filled_in_acticle_title));
                        } else {
                            mCount = bindingView.etCount.getText().toString();
                            if (TextUtils.isEmpty(mCount)) {
                                RxToast.warning(getString(R.string.please_filled_in_acticle_count));
                            } else {
                                if (SArticle == null || SArticle.equals("")) {
                                    RxToast.warning(getString(R.string.please_choice_acticletype));
                                } else {
                                    bindingView.btnPublish.setEnabled(false);
                                    uploadFiles(AppApplication.files, () -> {
                                        mHandler.sendEmptyMessage(0);
                                        uploadFiles(AppApplication.Picfiles, () -> {
                                            mHandler.sendEmptyMessage(1);
                                            uploadActicle();
                                        });
                                    });
                                }
                            }
                        }
                    }
                });
                break;
        }
        // Uses the binding's toolbar as the action bar but hides its title and up arrow, since the
        // layout has its own title view; navigation and the cancel text both route to the confirm
        // dialog in onBackPressed.
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());

        bindingView.tvCancal.setOnClickListener(v -> {
            onBackPressed();
        });
        // Publish starts disabled in every mode; initButton enables it once the text watchers see
        // valid input.
        bindingView.btnPublish.setEnabled(false);
    }

    /**
     * Asks for confirmation before leaving. The confirming action sits on the negative button with
     * the "sure" label; it clears AppApplication.files and AppApplication.Picfiles so that
     * selections from this screen do not carry over to the next one.
     */
    @Override
    public void onBackPressed() {
        AlertDialog cannclaDailoge = new AlertDialog.Builder(this).setCancelable(true)
                .setMessage(getString(R.string.sure_cancle))
                .setNegativeButton(getString(R.string.sure), (dialog, which) -> {
                    dialog.dismiss();
                    AppApplication.files.clear();
                    AppApplication.Picfiles.clear();
                    finish();
                })
                .setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        cannclaDailoge.show();
    }

    /**
     * Sends the edited check-in content with the uploaded files. The request map gets fileVoJson
     * only when something was uploaded, because Gson writes an empty list as "[]". Example: no
     * uploads give a map with only "content".
     */
    private void uploadSignNeed() {
        String lS = mGson.toJson(mUpdataBeans);
        String count = CommonUtils.filterEmoji(bindingView.etCount.getText().toString());
        Map<String, String> datMap = new HashMap<>();
        datMap.put("content", count);
        if (!lS.equals("[]")) {
            datMap.put("fileVoJson", lS);
        }
        Gson lGson = new Gson();
        String lS1 = lGson.toJson(datMap);
        NetUtil.getInstance().postChangeSignNeed(count, lS, lS1, new DialogCallback<NetCacheBean<String>>(this, "") {
            @Override
            public void onNetCallErro(String errString) {
                bindingView.btnPublish.setEnabled(true);
                RxToast.error(errString);
                mHandler.sendEmptyMessage(5);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                mHandler.sendEmptyMessage(5);
                bindingView.btnPublish.setEnabled(true);
                // Success is decided by the reply text containing 成功; any other text keeps the
                // screen open with the server message.
                if (response.body().data.contains("成功")) {
                    RxToast.info("设置已更改！");
                    finish();
                } else {
                    RxToast.error("设置失败：" + response.body().message);
                }
            }
        });
    }

    /**
     * Builds a DairyBean with an empty id, type "1", emoji-filtered title and content, the content
     * repeated as summary, the chosen category and the upload JSON, then posts it as one JSON
     * string.
     */
    private void uploadActicle() {

        DairyBean dairyFile = new DairyBean();
        dairyFile.setId("");
        dairyFile.setArticleType("1");
        dairyFile.setTitle(CommonUtils.filterEmoji(mName));
        dairyFile.setContent(CommonUtils.filterEmoji(mCount));
        dairyFile.setContentSummary(CommonUtils.filterEmoji(mCount));
        dairyFile.setArticleCategoryId(SArticle);
        dairyFile.setFileJson(mGson.toJson(mUpdataBeans));
        String SdairyFile = mGson.toJson(dairyFile);
        NetUtil.getInstance().postTeacheAirticle(SdairyFile, new DialogCallback<NetCacheBean<String>>(this, "发表中……") {
            @Override
            public void onNetCallErro(String erroString) {
                bindingView.btnPublish.setEnabled(true);
                RxToast.info(erroString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                bindingView.btnPublish.setEnabled(true);
                String lData = response.body().data;
                // Non-null data is passed to WebViewActivity.loadUrl as a URL to show the new
                // article; the fields are cleared before finish.
                if (lData != null) {
                    WebViewActivity.loadUrl(HairAriticleActivity.this, response.body().data, mName);
                    RxToast.info("文章提交成功！");
                    bindingView.etTitle.setText("");
                    mName = "";
                    bindingView.etCount.setText("");
                    mCount = "";
                    bindingView.tvShowActicle.setText("");
                    SArticle = "";
                    finish();
                } else {
                    RxToast.error("文章提交失败：" + response.body().message);
                }
            }
        });
    }

    /**
     * Fills a Resource with fixed origin values, the filtered name and description, the picker
     * codes and the upload JSON; Stype is parsed with Integer.valueOf, so it must hold a numeric
     * code, as set by getSourceType's picker.
     */
    private void uploadSource() {
        Resource lSourceBean = new Resource();
        lSourceBean.setOrigin(12);
        lSourceBean.setOriginId(0);
        lSourceBean.setResourceName(CommonUtils.filterEmoji(mName));
        lSourceBean.setRemark(CommonUtils.filterEmoji(mCount));
        lSourceBean.setResourceType(Integer.valueOf(Stype));
        lSourceBean.setSectionCode(Sxueduan);
        lSourceBean.setSubjectCode(Sxueke);
        lSourceBean.setVersionCode(Svsion);
        lSourceBean.setKeywords(mName);
        lSourceBean.setFileJson(mGson.toJson(mUpdataBeans));
        String sourceJson = mGson.toJson(lSourceBean);

        NetUtil.getInstance().uploadSource(sourceJson, new DialogCallback<NetCacheBean<String>>(this, "提交中……") {
            @Override
            public void onNetCallErro(String errString) {
                bindingView.btnPublish.setEnabled(true);
                RxToast.error(errString);
                mHandler.sendEmptyMessage(5);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                mHandler.sendEmptyMessage(5);
                bindingView.btnPublish.setEnabled(true);
                String lData = response.body().data;
                if (lData != null) {
                    RxToast.info("资源提交成功!");
                    WebViewActivity.loadUrl(HairAriticleActivity.this, lData, mName);
                    // finish only schedules the close, so the views can still be reset after it.
                    finish();
                    bindingView.etTitle.setText("");
                    mName = "";
                    bindingView.etCount.setText("");
                    mCount = "";
                    Stype = "";
                    Sxueduan = "";
                    Sxueke = "";
                    Svsion = "";
                    bindingView.tvShowSourcetype.setText("");
                    bindingView.tvShowXueduanxueke.setText("");
                    bindingView.tvShowSubtype.setText("");
                    bindingView.tvShowDanyuanzhangjie.setText("");
                } else {
                    RxToast.info("资源上传失败！");
                }
            }
        });
    }

    // what 0 clears the attachment list, what 1 clears the picture grid
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mAccessaryAdapter != null) {
                    mAccessaryAdapter.clear();
                }
            } else if (msg.what == 1) {
                if (mPicGroupAdpter != null) {
                    mPicGroupAdpter.clear();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Submits homework with the project, task, homework, subject and student-homework ids from
     * AppApplication, the filtered content and the upload JSON. It stops with a toast only when
     * Currentpro is null; TaskItem and mHomworkBean are read as they are.
     */
    private void uploadHomwork() {
        Log.e("uploadHomwork", "uploadHomwork: ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );
        if (AppApplication.Currentpro == null) {
            RxToast.info("抱歉数据出错");
        } else {
            String lS = mGson.toJson(mUpdataBeans);
            String count = CommonUtils.filterEmoji(bindingView.etCount.getText().toString());
            NetUtil.getInstance().SummitHomeWork(AppApplication.Currentpro.getId() + "", AppApplication.TaskItem.getId() + "", AppApplication.mHomworkBean.getHomework().getHomeworkId() + "", AppApplication.TaskItem.getSubjectId() + "", "0", lS, count, AppApplication.mHomworkBean.getMyHomework().getStudentHomeWorkId() + "", "", "", new DialogCallback<NetCacheBean<String>>(this, "提交中……") {
                @Override
                public void onNetCallErro(String erroString) {
                    // Skips the view update when the screen is already closing, because the reply
                    // can arrive after the user has left.
                    if (!isFinishing()) {
                        bindingView.btnPublish.setEnabled(true);
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    if (!isFinishing()) {
                        bindingView.btnPublish.setEnabled(true);
                        if (response != null && response.body() != null) {
                            // Here success is judged by body code 200, unlike the other submits,
                            // which look at the data field.
                            if (response.body().code == 200) {
                                RxToast.info("作业提交成功！");
                                finish();
                            } else {
                                RxToast.info(response.body().message);
                            }
                        } else {
                            RxToast.info("抱歉数据异常");
                        }
                    }
                }
            });
        }

    }

    /**
     * Continuation that uploadFiles calls once the list it was given is empty.
     */
    public interface FelishCallback {
        void oNext();
    }

    // uploads the files one after another, skipping remote ones, then calls back
    private void uploadFiles(List<NFile> fils, FelishCallback pCallback) {
        Log.e("uploadFiles", "uploadFiles: ++++++++++++++" );
        // Each call handles only the head of the list and removes it before recursing, so the
        // caller's list, which is one of the shared AppApplication lists, is drained in place.
        // Example: [local a, remote b, local c] uploads a, drops b without uploading, uploads c,
        // and then calls oNext.
        if (fils != null && fils.size() > 0) {

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            // Only the absolute path is checked: any path containing "http" counts as already on
            // the server and is dropped, which is how server images mixed into Picfiles are
            // skipped.
            String lAbsolutePath = fils.get(0).getAbsolutePath();
            Log.e("Size", "run: " + fils.size());
            if (lAbsolutePath.contains("http")) {
                fils.remove(0);
                uploadFiles(fils, pCallback);
            } else {
                File lFile = new File(fils.get(0).getAbsolutePath());
                NetUtil.getInstance().UploadFile(lFile, new NUpdatBeanCallback() {
                    @Override
                    public void onError(Response<UpdataBean> response) {
                        // On a transport error the head is not removed and the chain stops without
                        // calling oNext, so the failed file and the ones after it stay in the list
                        // for the next publish attempt.
                        RxToast.error(response.message());
                        mDialog.cancel();
                        bindingView.btnPublish.setEnabled(true);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<UpdataBean> response) {
                        UpdataBean bean = response.body();
                        // A reply without a file name counts as failed: that file is dropped with
                        // a toast and the chain moves on, so one bad file does not block the rest.
                        if (bean != null && bean.getFileName() != null) {
                            mDialog.cancel();
                            mUpdataBeans.add(bean);
                            fils.remove(0);
                            uploadFiles(fils, pCallback);
                        } else {
                            RxToast.info("抱歉文件上传失败");
                            mDialog.cancel();
                            fils.remove(0);
                            uploadFiles(fils, pCallback);
                        }


                    }


                    @Override
                    public void uploadProgress(Progress progress) {
                        // Shows the speed per second with the file name, and scales
                        // Progress.fraction from 0 to 1 into 0 to 100. Example: a fraction of 0.42
                        // sets the bar to 42.
                        String speed = Formatter.formatFileSize(HairAriticleActivity.this.getApplicationContext(), progress.speed);
                        mDialog.setMessage(String.format("%s/s", speed) + "   " + lFile.getName() + "……");
                        mDialog.setMax(100);
                        mDialog.setProgress((int) (progress.fraction * 100));
                        super.uploadProgress(progress);
                    }
                });
            }
        } else {
            pCallback.oNext();
        }
    }

    /**
     * Routes picker results back into the shared lists and the adapters.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case KEY_SLECTACCESSARY:
                List<NFile> TempPics = new ArrayList<>();
                // In 上传资源 mode the grid shows server images, then the picked files, then
                // AppApplication.files. TempPics is the same list object as
                // AppApplication.Picfiles, so the server images inserted here also sit in
                // Picfiles, where uploadFiles skips them by their "http" path.
                if (mTitle.equals("上传资源")) {
                    if (data != null) {
                        mPics = data.getStringArrayListExtra("select_result");
                        List<NFile> picFiles = new ArrayList<>();
                        for (String lS : mPics) {
                            picFiles.add(new NFile(lS));
                        }
                        AppApplication.Picfiles = picFiles;
                        TempPics = picFiles;
                    }
                    if (mNetPics != null) {
                        // The server images are inserted at the front so that they come first in
                        // the grid.
                        TempPics.addAll(0, mNetPics);
                    }
                    TempPics.addAll(AppApplication.files);
                    mPicGroupAdpter.setFiles(TempPics);
                } else {
                    // Other modes show the attachments in the list adapter, which then shares the
                    // AppApplication.files list object.
                    mAccessaryAdapter.setData(AppApplication.files);
                }
                break;
            case 5002:
                // Converts the returned content URI into a file path with RxPhotoTool, adds it to
                // Picfiles and puts all of Picfiles at the front of the grid; with no break, it
                // then continues into the KEY_SLECTPIC branch.
                String lRealFilePath = RxPhotoTool.getRealFilePath(this, data.getData());
                AppApplication.Picfiles.add(new NFile(lRealFilePath));
                mPicGroupAdpter.AddAll(AppApplication.Picfiles);
            case KEY_SLECTPIC:
                // On RESULT_OK the picked paths replace Picfiles, and the server images are then
                // inserted at the front of that same list; uploadFiles skips them later because
                // their paths contain "http".
                if (resultCode == RESULT_OK) {
                    mPics = data.getStringArrayListExtra("select_result");
                    List<NFile> picFiles = new ArrayList<>();
                    for (String lS : mPics) {
                        picFiles.add(new NFile(lS));
                    }
                    AppApplication.Picfiles = picFiles;

                    if (mNetPics != null) {
                        picFiles.addAll(0, mNetPics);
                    }
                    mPicGroupAdpter.setFiles(picFiles);
                }
                break;
            default:
                // A result code of 0 is Activity.RESULT_CANCELED, so other request codes that were
                // cancelled show a toast.
                if (resultCode == 0) {
                    RxToast.info(getString(R.string.cancle));
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * List adapter for local attachments. After setData it holds the caller's list itself rather
     * than a copy, so changes to AppApplication.files and to this adapter affect one list.
     */
    public class AccessaryAdapter extends BaseAdapter {
        private List<NFile> data;

        AccessaryAdapter() {
            data = new ArrayList<>();

        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        public void addAll(List<NFile> pData) {
            data.addAll(pData);
            notifyDataSetChanged();
        }

        /**
         * A null list is ignored and the current data is kept.
         */
        public void setData(List<NFile> pData) {
            if (pData != null) {
                data = pData;
                notifyDataSetChanged();
            }

        }

        public void delete(NFile pBean) {
            if (data.contains(pBean)) {
                data.remove(pBean);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // NFile is a java.io.File here, so RxFileTool and Glide can take the entry directly.
            File lAccessaryBean = data.get(position);
            // View holder from HairActivitiesActivity, stored as the view's tag so recycled rows
            // skip inflation and lookups.
            HairActivitiesActivity.AccessaryHolder lHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
                lHolder = new HairActivitiesActivity.AccessaryHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (HairActivitiesActivity.AccessaryHolder) convertView.getTag();
            }
            lHolder.mTvNameAccessaryItem.setText(lAccessaryBean.getName());
            lHolder.mTvSizeAccessaryItem.setText(RxFileTool.getFileSize(lAccessaryBean));
            // The extension runs from the last dot and is lower-cased, so "Photo.JPG" gives ".jpg"
            // and a thumbnail; a name without a dot becomes ".", which matches nothing and falls
            // back to the type icon.
            int dot = lAccessaryBean.getName().lastIndexOf(".");
            String staff;
            if (dot == -1) {
                staff = ".";
            } else {
                staff = lAccessaryBean.getName().substring(dot);
            }
            staff = staff.toLowerCase();
            if (staff.equals(".png") || staff.equals(".jpg")) {
                GlideApp.with(lHolder.rootView)
                        .load(lAccessaryBean)
                        .into(lHolder.mIvAccessaryItem);
            } else {

                lHolder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(lAccessaryBean));
            }
            lHolder.mIvDeleteAccessaryItem.setOnClickListener(v -> {
                AlertDialog delectDalog = new AlertDialog.Builder(parent.getContext()).create();
                delectDalog.setTitle("提示：");
                delectDalog.setMessage("确认删除附件？");
                // Deletion happens only for entries found in AppApplication.files; the entry is
                // removed from both lists and the list is redrawn.
                delectDalog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.sure), (dialog, which) -> {
                    dialog.dismiss();
                    if (AppApplication.files.contains(lAccessaryBean)) {
                        AppApplication.files.remove(lAccessaryBean);
                        this.data.remove(lAccessaryBean);
                        notifyDataSetChanged();
                    }
                });
                delectDalog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
                delectDalog.show();
            });
            lHolder.rootView.setOnClickListener(v -> {
                CommonUtils.openFile(parent.getContext(), lAccessaryBean);
            });
            return convertView;
        }
    }

    /**
     * List adapter for attachments that are already on the server: tapping one opens its URL in
     * WebViewActivity, and deleting calls deleteAtt with the project id and the file id.
     */
    private class AccessaryNetAdppter extends BaseAdapter {

        private List<NFile> mNFilesBeans;

        /**
         * A null list becomes an empty one, so getCount never fails.
         */
        AccessaryNetAdppter(List<NFile> pNFilesBeans) {
            mNFilesBeans = new ArrayList<>();
            if (pNFilesBeans != null) {
                mNFilesBeans = pNFilesBeans;
            }
        }

        @Override
        public int getCount() {
            return mNFilesBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mNFilesBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NFile lNFilesBean = mNFilesBeans.get(position);
            HairActivitiesActivity.AccessaryHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
                holder = new HairActivitiesActivity.AccessaryHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HairActivitiesActivity.AccessaryHolder) convertView.getTag();
            }
            holder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(lNFilesBean.getName()));
            holder.mTvNameAccessaryItem.setText(lNFilesBean.getName());
            holder.rootView.setOnClickListener(v -> {
                WebViewActivity.loadUrl(parent.getContext(), lNFilesBean.getUrl(), lNFilesBean.getName());
            });
            holder.mIvDeleteAccessaryItem.setOnClickListener(v -> {
                NetUtil.getInstance().deleteAtt(AppApplication.Currentpro.getId() + "", lNFilesBean.getId(), new DialogCallback<NetCacheBean<String>>(HairAriticleActivity.this, "删除中……") {
                    @Override
                    public void onNetCallErro(String erroString) {
                        RxToast.error(erroString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        String lData = response.body().data;
                        // The row is removed only when the reply is exactly 删除附件成功; any other
                        // reply leaves the row in place and shows a warning.
                        if (lData != null && lData.equals("删除附件成功")) {
                            // Removes by the position captured when the row was bound.
                            mNFilesBeans.remove(position);
                            notifyDataSetChanged();
                            RxToast.info("删除附件成功");
                        } else {
                            RxToast.warning(response.message() + "," + response.body().data);
                        }
                    }
                });
            });
            return convertView;
        }
    }

    /**
     * Grid adapter for pictures, which in 上传资源 mode also holds attachments. It always has one more
     * cell than mFiles, the add tile, and a long press on any cell toggles isShow, which shows or
     * hides the delete icon on every cell.
     */
    public class PicGroupAdpter extends RecyclerView.Adapter<PicGroupHolder> {
        private List<NFile> mFiles;
        private boolean isShow = false;

        PicGroupAdpter() {
            mFiles = new ArrayList<>();
        }

        public void clear() {
            mFiles.clear();
            notifyDataSetChanged();
        }

        /**
         * Inserts the given files at the front of the grid.
         */
        void AddAll(List<NFile> pFiles) {
            mFiles.addAll(0, pFiles);
            notifyDataSetChanged();
        }

        /**
         * Holds the caller's list itself rather than a copy, so later changes to that list show in
         * the grid after a refresh; null is ignored.
         */
        public void setFiles(List<NFile> pFiles) {
            if (pFiles != null) {
                mFiles = pFiles;
                notifyDataSetChanged();
            }

        }

        @Override
        public PicGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = View.inflate(parent.getContext(), R.layout.pic_group_item, null);
            return new PicGroupHolder(lView);
        }


        @Override
        public void onBindViewHolder(PicGroupHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mTitle.equals("上传资源")) {
                // The position one past the last file is the add tile, which opens
                // AddAccessaryActivity in this mode.
                if (position == mFiles.size()) {
                    holder.mIvDelete.setVisibility(View.GONE);
                    GlideApp.with(holder.rootView).load(R.drawable.ic_add_gray).fitCenter().into(holder.mIvCount);
                    holder.mTvName.setVisibility(View.VISIBLE);
                    holder.mTvName.setText("添加附件");
                    holder.mIvCount.setOnClickListener(v -> {
                        initPermission();
                        startActivityForResult(new Intent(HairAriticleActivity.this, AddAccessaryActivity.class), KEY_SLECTACCESSARY);
                    });
                } else {
                    // Guard against the case where the add tile is the only cell.
                    if (mFiles.size() > 0) {
                        NFile lFile = mFiles.get(position);
                        int dot = lFile.getName().lastIndexOf(".");
                        String staff;
                        if (dot == -1) {
                            staff = ".";
                        } else {
                            staff = lFile.getName().substring(dot);
                        }
                        staff = staff.toLowerCase();
                        // Picture files are loaded directly; other files with an http URL load
                        // through CommonUtils.loadImag, and local non-image files show a type
                        // icon.
                        if (staff.equals(".png") || staff.equals(".jpg")) {
                            GlideApp.with(holder.rootView).load(lFile).fitCenter().into(holder.mIvCount);
                        } else {
                            if (lFile.getUrl() != null && lFile.getUrl().contains("http")) {
                                CommonUtils.loadImag(holder.rootView.getContext(), lFile.getUrl(), holder.mIvCount);
                            } else {
                                GlideApp.with(holder.rootView).load(CommonUtils.getFileico(lFile)).fitCenter().into(holder.mIvCount);

                            }
                        }
                        holder.mTvName.setText(lFile.getName());
                        holder.mIvCount.setOnClickListener(v -> {
                            CommonUtils.openFile(HairAriticleActivity.this, lFile);
                        });
                        if (!isShow) {
                            holder.mIvDelete.setVisibility(View.GONE);
                        } else {
                            holder.mIvDelete.setVisibility(View.VISIBLE);
                        }
                        // Toggles delete mode for the whole grid and rebinds every cell so all
                        // icons follow the flag.
                        holder.mIvCount.setOnLongClickListener(v -> {
                            isShow = !isShow;
                            notifyDataSetChanged();
                            return true;
                        });
                        holder.mIvDelete.setOnClickListener(v -> {
                            // A local file is removed from the grid and from both shared lists, so
                            // it will not be uploaded; a server file is deleted through deleteAtt
                            // and leaves the grid only when the reply is non-empty.
                            if (!lFile.getPath().startsWith("http")) {
                                mFiles.remove(lFile);
                                AppApplication.Picfiles.remove(lFile);
                                AppApplication.files.remove(lFile);

                            } else {
                                Log.e("lFileid", "onClick: " + lFile.getId());
                                NetUtil.getInstance().deleteAtt(AppApplication.Currentpro.getId() + "", lFile.getId(), new DialogCallback<NetCacheBean<String>>(HairAriticleActivity.this, "删除中……") {
                                    @Override
                                    public void onNetCallErro(String erroString) {
                                        RxToast.error(erroString);
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<String>> response) {
                                        String lData = response.body().data;
                                        if (!lData.equals("")) {
                                            mFiles.remove(lFile);
                                            RxToast.info(lData);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                            notifyDataSetChanged();
                        });
                    }
                }
            } else {
                // Outside 上传资源 mode the grid holds only pictures, so the name label is hidden and
                // the add tile opens PicAddActivity with the camera on, up to 9 picks and the
                // current paths preselected.
                holder.mTvName.setVisibility(View.GONE);
                if (position == mFiles.size()) {
                    holder.mIvDelete.setVisibility(View.GONE);
                    GlideApp.with(holder.rootView).load(R.drawable.add_pic).fitCenter().into(holder.mIvCount);
                    holder.mIvCount.setOnClickListener(v -> {
                        initPermission();
                        Intent intent = new Intent(HairAriticleActivity.this, PicAddActivity.class);
                        // 是否显示调用相机拍照
                        intent.putExtra("show_camera", true);
                        // 最大图片选择数量
                        intent.putExtra("max_select_count", 9);
                        // 设置模式
                        intent.putExtra("select_count_mode", 1);
                        // 默认选择
                        intent.putStringArrayListExtra("default_list", mPics);
                        startActivityForResult(intent, KEY_SLECTPIC);
                    });
                } else {
                    if (mFiles.size() > 0) {
                        NFile lFile = mFiles.get(position);
                        // Loads from the file path with centre crop, shows a loading animation as
                        // thumbnail, and uses the same failure image on error and on null; server
                        // images load the same way because their paths are URLs.
                        GlideApp.with(HairAriticleActivity.this)
                                .load(lFile.getPath())
                                .apply(RequestOptions.centerCropTransform())
                                .thumbnail(GlideApp.with(HairAriticleActivity.this).load(R.drawable.gif_loading).centerCrop())
                                .error(R.drawable.pic_load_faild)
                                .fallback(R.drawable.pic_load_faild)
                                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                                .into(holder.mIvCount);
                        holder.mIvCount.setOnClickListener(v -> {
                            // Opens the gallery on this picture, passing the whole list so it can
                            // page through the others.
                            GallaryActivity.start(HairAriticleActivity.this, position, mFiles);
                        });
                        if (!isShow) {
                            holder.mIvDelete.setVisibility(View.GONE);
                        } else {
                            holder.mIvDelete.setVisibility(View.VISIBLE);
                        }
                        holder.mIvCount.setOnLongClickListener(v -> {
                            isShow = !isShow;
                            notifyDataSetChanged();
                            return true;
                        });
                        holder.mIvDelete.setOnClickListener(v -> {
                            // Deleting a local picture also removes its path from mPics so the
                            // picker does not preselect it again.
                            if (!lFile.getPath().startsWith("http")) {
                                mFiles.remove(lFile);
                                mPics.remove(lFile.getPath());
                                AppApplication.Picfiles.remove(lFile);

                            } else {
                                Log.e("lFileid", "onClick: " + lFile.getId());
                                NetUtil.getInstance().deleteAtt(AppApplication.Currentpro.getId() + "", lFile.getId(), new DialogCallback<NetCacheBean<String>>(HairAriticleActivity.this, "删除中……") {
                                    @Override
                                    public void onNetCallErro(String erroString) {
                                        RxToast.error(erroString);
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<String>> response) {
                                        String lData = response.body().data;
                                        if (lData != null && !lData.equals("")) {
                                            mFiles.remove(lFile);
                                            RxToast.info(lData);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                            notifyDataSetChanged();
                        });
                    }
                }
            }
        }


        @Override
        public int getItemCount() {
            // One extra cell for the add tile. Example: two files give three cells, positions 0
            // and 1 for the files and 2 for the add tile; an empty list still shows the add tile.
            return mFiles.size() + 1;
        }
    }

    /**
     * Caches the image, delete icon and name views of a grid cell so binding does not look them up
     * again.
     */
    private class PicGroupHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvCount;
        ImageView mIvDelete;
        TextView mTvName;

        PicGroupHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvCount = rootView.findViewById(R.id.iv_count);
            mIvDelete = rootView.findViewById(R.id.iv_delete);
            mTvName = rootView.findViewById(R.id.tv_name);
        }
    }
}
