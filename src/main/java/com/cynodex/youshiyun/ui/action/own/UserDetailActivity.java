/*
 * Shows the signed-in user's profile and lets the user edit it one field at a time. getData
 * fetches the profile, keeps it in the static userDetail and binds it to the view; it runs again
 * on each resume and after each successful save. Free-text fields share one input dialog: a
 * Change_ handler calls ShowDailog to record the field name and starting value, and the confirm
 * button sends the trimmed text through updateUserField. Fields with fixed choices open
 * UpdataUserDataActivity instead. The school is chosen by walking a server tree, with a breadcrumb
 * adapter and a list adapter, until a level has no children.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityUserDetailBinding;
import com.cynodex.youshiyun.databinding.DialogInputBinding;
import com.cynodex.youshiyun.databinding.LayoutChoosecenjiDailogBinding;
import com.cynodex.youshiyun.ui.action.setting.SafeActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNOBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding> {
    /**
     * Static so that start() and setB() can hand in a profile before the activity exists; getData
     * replaces it after each fetch, and the Change_ handlers that read it return early while it is
     * null.
     */
    private static NUserDetailBean userDetail;
    private LayoutChoosecenjiDailogBinding DailogLayot;
    private OptionsPickerView<String> Osex;
    private UpdataBean mUpdataBean;
    private OptionsPickerView mPvOptions;
    private OptionsPickerView<String> subjectPicker;
    private OptionsPickerView<String> stagePicker;

    private DialogInputBinding InputBinding;
    private AlertDialog inputDailog;
    private TextWatcher mInputWatcher;

    private List<String> mLsXueduan;
    private List<List<String>> subjectLists;
    private String subjectName;
    private String stageName;

    /**
     * Value the input dialog opened with; the watcher from initDailog keeps confirm disabled while
     * the text equals it.
     */
    private String originalValue;
    /**
     * Server field key that the confirm button sends; ShowDailog sets it and it holds until the
     * next ShowDailog call.
     */
    private String mField;
    private String mIdn;
    private String mSchool;
    private String orgCode;
    /**
     * orgCode of the last breadcrumb entry, sent as the school field once a tree level has no
     * children.
     */
    private String res;

    @NonNull
    private List<NCNLBean> options1Items = new ArrayList<>();
    @NonNull
    private List<List<NCNLBean>> options2Items = new ArrayList<>();
    @NonNull
    private List<List<List<NCNLBean>>> options3Items = new ArrayList<>();
    @NonNull
    private Gson g = new Gson();

    /**
     * Cropped avatar file built in onActivityResult from the crop result path.
     */
    private NFile HeadFile;

    private List<String> Ssex;
    private String mSex;
    private DetailAdapter mDetailAdapter;

    /**
     * Breadcrumb adapter, list adapter and school dialog are all created together by
     * iniShoolChooseDailog, the first time Change_school runs.
     */
    private OptionAdapter mOptionAdapter;
    private AlertDialog mShoolChooseDailog;
    private String districtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_detail);
        // Builds the input dialog once, so it exists before any Change_ handler calls ShowDailog.
        initDailog();
    }

    /**
     * Gives the activity a profile from outside; the next successful getData overwrites it.
     */
    public static void setB(NUserDetailBean pB) {
        userDetail = pB;
    }

    /**
     * Builds the single reusable text-input dialog from dialog_input: a Handler switches it
     * between its loading and input panels, a watcher enables confirm only for new non-empty text,
     * and confirm uploads mField with the trimmed text.
     */
    private void initDailog() {
        //加载自定义弹窗View
        InputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_input, null, false);
        //创建Handler
        Handler lHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 0 shows the loading panel, 1 restores the input panel after a
                // failure, and 3 refetches the profile, restores the panel and closes the dialog;
                // any other code changes nothing.
                switch (msg.what) {
                    //点击确认按钮
                    case 0:
                        InputBinding.llLoading.setVisibility(View.VISIBLE);
                        InputBinding.llInput.setVisibility(View.GONE);
                        break;
                    //网络操作出错
                    case 1:
                        InputBinding.llLoading.setVisibility(View.GONE);
                        InputBinding.llInput.setVisibility(View.VISIBLE);
                        break;
                    //操作成功
                    case 3:
                        getData();
                        InputBinding.llLoading.setVisibility(View.GONE);
                        InputBinding.llInput.setVisibility(View.VISIBLE);
                        inputDailog.cancel();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(InputBinding.getRoot());
        inputDailog = lBuilder.create();
        // Back presses and outside taps cannot close it; only the cancel button and message 3 do.
        inputDailog.setCancelable(false);
        inputDailog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //实时监控EditText变化
        InputBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // Example: opened with "Tom", the text "Tom" or "" keeps confirm disabled and
                // "Tom2" enables it; the comparison uses untrimmed text.
                String lS = s.toString();
                //若值有改变并不为空，确认按钮才可用
                if (!RxDataTool.isEmpty(lS) && !lS.equals(originalValue)) {
                    InputBinding.btnSure.setEnabled(true);
                } else {
                    InputBinding.btnSure.setEnabled(false);
                }
            }
        });
        InputBinding.btnCancle.setOnClickListener((v) -> inputDailog.cancel());
        InputBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            // Set before the request and cleared in both callbacks, so extra taps while a request
            // is pending do nothing.
            boolean ing = false;

            @Override
            public void onClick(View v) {
                if (!ing) {
                    // The trimmed text is what gets sent; text of only spaces trims to empty and
                    // the tap is ignored, with the dialog left unchanged.
                    String lTrim = InputBinding.etInput.getText().toString().trim();
                    if (!RxDataTool.isEmpty(lTrim)) {
                        ing = true;
                        //发送Handler,弹窗显示加载框
                        lHandler.sendEmptyMessage(0);
                        //开始联网
                        NetUtil.getInstance().updateUserField(mField, lTrim, new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(@NonNull String errString) {
                                ing = false;
                                lHandler.sendEmptyMessage(1);
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(@NonNull Response<NetCacheBean<String>> response) {
                                ing = false;
                                String lData = response.body().data;
                                // Success is judged only by whether the reply data contains 成功;
                                // any other reply, including empty data, puts the input panel back
                                // and warns.
                                if (!RxDataTool.isEmpty(lData) && lData.contains("成功")) {
                                    lHandler.sendEmptyMessage(3);
                                    RxToast.info("保存成功！");
                                } else {
                                    lHandler.sendEmptyMessage(1);
                                    RxToast.warning("其他错误！");
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Override
    protected void init() {
        initPermission();
        initToolbar();
        getData();
        if (userDetail != null) {

        }
        //加工加载头像框
        bindingView.llEditHead.setOnClickListener((v) -> {
        });
    }

    @Override
    protected void onRefresh() {
        // Reruns the same setup and fetch as onResume.
        init();
    }


    /**
     * 获取学校选择树
     */
    private void getDetil(String code) {
        // Loads the children of the given tree code. If it has children, they replace the list. If
        // it has none, the breadcrumb is final: its last entry's orgCode is saved as the school
        // and the picker is reset and closed. Unlike the overload taking a bean, it adds nothing
        // to the breadcrumb, so it serves both the root load and breadcrumb jumps.
        NetUtil.getInstance().getTree(code, new DialogCallback<NetCacheBean<NCNOBean>>(this) {
            @Override
            public void onSuccess(@NonNull Response<NetCacheBean<NCNOBean>> response) {
                NCNOBean lData = response.body().data;
                List<NCNOBean.TreeListBean> lTreeList = lData.getTreeList();
                if (!RxDataTool.isEmpty(lTreeList)) {
                    mDetailAdapter.setData(lTreeList);
                } else {
                    //取最后一项的机构代码并用它更新用户学校
                    List<NCNOBean.TreeListBean> lOptonData = mOptionAdapter.getOptonData();
                    // The breadcrumb never drops below its placeholder entry, so size() - 1 is
                    // always a valid index.
                    res = lOptonData.get(lOptonData.size() - 1).getOrgCode();
                    // Both adapters are reset before the dialog closes, so the next opening starts
                    // again from the placeholder root.
                    mDetailAdapter.clear();
                    mOptionAdapter.clear();
                    mShoolChooseDailog.cancel();
                    // The save runs after the picker closes; a 成功 reply triggers a refetch so the
                    // new school is shown.
                    NetUtil.getInstance().updateUserField("school", res, new DialogCallback<NetCacheBean<String>>(UserDetailActivity.this) {
                        @Override
                        public void onSuccess(@NonNull Response<NetCacheBean<String>> response) {
                            String lData = response.body().data;
                            if (!RxDataTool.isEmpty(lData) && lData.contains("成功")) {
                                RxToast.info("保存成功！");
                                getData();
                            } else {
                                RxToast.warning("其他错误！");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取学校选择树
     */
    private void getDetil(NCNOBean.TreeListBean pTreeListBean) {
        // Drill-down for a tapped list row: the row joins the breadcrumb only inside onSuccess,
        // after its children arrive.
        NetUtil.getInstance().getTree(pTreeListBean.getCode(), new DialogCallback<NetCacheBean<NCNOBean>>(this) {
            @Override
            public void onSuccess(@NonNull Response<NetCacheBean<NCNOBean>> response) {
                NCNOBean lData = response.body().data;
                mOptionAdapter.add(pTreeListBean);
                List<NCNOBean.TreeListBean> lTreeList = lData.getTreeList();
                if (!RxDataTool.isEmpty(lTreeList)) {
                    mDetailAdapter.setData(lTreeList);
                } else {
                    //取最后一项的机构代码并用它更新用户学校
                    List<NCNOBean.TreeListBean> lOptonData = mOptionAdapter.getOptonData();
                    // The tapped row was just appended, so its orgCode is the one saved. Example:
                    // with [请选择, district, school] and no children under the school, the school
                    // row's orgCode is sent.
                    res = lOptonData.get(lOptonData.size() - 1).getOrgCode();
                    mDetailAdapter.clear();
                    mOptionAdapter.clear();
                    mShoolChooseDailog.cancel();
                    NetUtil.getInstance().updateUserField("school", res, new DialogCallback<NetCacheBean<String>>(UserDetailActivity.this) {
                        @Override
                        public void onSuccess(@NonNull Response<NetCacheBean<String>> response) {
                            String lData = response.body().data;
                            if (!RxDataTool.isEmpty(lData) && lData.contains("成功")) {
                                RxToast.info("保存成功！");
                                getData();
                            } else {
                                RxToast.warning("其他错误！");
                            }
                        }
                    });
                }
            }
        });
    }


    private void getData() {
        // Without a cached user in AppApplication, only a toast appears and the view stays as it
        // was.
        if (AppApplication.getInstance().getCacheUserDate() == null) {
            RxToast.info("抱歉数据异常");
        } else {
            NetUtil.getInstance().GetUserInfo(new NetCacheCallback<NetCacheBean<NUserDetailBean>>() {
                @Override
                public void onNetCallErro(@NonNull String errString) {
                    showError();
                    RxToast.error(errString);
                }

                @Override
                public void onSuccess(@NonNull Response<NetCacheBean<NUserDetailBean>> response) {
                    showContentView();
                    // userDetail is replaced before the emptiness check, so later Change_ handlers
                    // see whatever this reply carried.
                    userDetail = response.body().data;
                    if (!RxDataTool.isEmpty(userDetail)) {
                        CommonUtils.loadHeadImag(UserDetailActivity.this, userDetail.getPhoto(), bindingView.ivHead);
                        bindingView.setBean(userDetail);

                        if (!RxDataTool.isEmpty(userDetail.getMobile())) {
                            // The mobile number is shown masked; an absent number clears the text
                            // so an earlier value does not linger.
                            bindingView.tvPhone.setText(RxDataTool.hideMobilePhone4(userDetail.getMobile()));
                        } else {
                            bindingView.tvPhone.setText("");
                        }

                        if (!RxDataTool.isEmpty(userDetail.getCardNumber())) {
                            bindingView.tvIdn.setText(CommonUtils.hidMind(userDetail.getCardNumber()));
                        } else {
                            bindingView.tvIdn.setText(" ");
                        }
                        // The ID and phone rows both open SafeActivity rather than the input
                        // dialog; both listeners are attached again after every successful fetch.
                        bindingView.llId.setOnClickListener(v -> {
                            SafeActivity.start(UserDetailActivity.this);
                        });

                        bindingView.llPhone.setOnClickListener(v -> {
                            SafeActivity.start(UserDetailActivity.this);
                        });
                    } else {
                        RxToast.warning(response.body().message);
                    }
                }
            });
        }
    }


    /**
     * Avatar flow in three steps: a gallery pick or camera shot goes to RxPhotoTool.cropImage,
     * then the crop result becomes HeadFile and is shown in ivHead. Non-OK results and other
     * request codes only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The gallery uri is turned into a file and back into a content uri before
                    // cropping.
                    Uri newUri = CommonUtils.getFileContentUri(this, RxFileTool.getFilePhotoFromUri(this, uri));
                    RxPhotoTool.cropImage(this, newUri);
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera image is read from the static uri RxPhotoTool keeps for the last
                    // capture.
                    RxPhotoTool.cropImage(this, RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.CROP_IMAGE:
                if (resultCode == RESULT_OK) {
                    String realPathFromUri = CommonUtils.getRealPathFromUri(this, RxPhotoTool.cropImageUri);
                    HeadFile = new NFile(realPathFromUri);
                    CommonUtils.loadHeadImag(UserDetailActivity.this, realPathFromUri, bindingView.ivHead);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Camera and storage permissions cover the photo pick, capture and crop steps; they are
     * requested again on each init.
     */
    private void initPermission() {
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .initPermission();
    }

    /**
     * Hides the toolbar title and makes its navigation arrow act as back.
     */
    private void initToolbar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        bindingView.btnComplecte.setOnClickListener(v -> {});
    }


    /**
     * Stores a non-null bean in the static field before launching; with a null bean, the profile
     * held before is kept. The intent carries no extras.
     */
    public static void start(Context context, NUserDetailBean pNUserDetailBean) {
        Intent starter = new Intent(context, UserDetailActivity.class);
        if (pNUserDetailBean != null) {
            userDetail = pNUserDetailBean;
        }
        context.startActivity(starter);
    }

    /**
     * Prepares the shared dialog for one field: it records the starting value and field key, swaps
     * in a fresh watcher, fills the text and shows the dialog if it is not already showing.
     */
    private void ShowDailog(String pdata, String field) {
        // originalValue is set before setText so the permanent watcher from initDailog, which
        // fires on the prefill, compares against the new value and leaves confirm disabled.
        originalValue = pdata;
        mField = field;
        // Removes the watcher left by the previous field so that only this call's watcher stays
        // attached alongside the one from initDailog.
        InputBinding.etInput.removeTextChangedListener(mInputWatcher);
        if (!RxDataTool.isEmpty(pdata)) {
            InputBinding.etInput.setText(pdata);
            InputBinding.etInput.setSelection(pdata.length());
        } else {
            InputBinding.etInput.setText("");
        }
        mInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        InputBinding.etInput.addTextChangedListener(mInputWatcher);
        if (inputDailog == null) {
            initDailog();
        }
        assert inputDailog != null;
        if (!inputDailog.isShowing()) {
            inputDailog.show();
        }
    }

    /**
     * Same as the two-argument form, plus a watcher that cuts the text to MaxLength characters.
     */
    private void ShowDailog(String pdata, String field, int MaxLength) {
        originalValue = pdata;
        mField = field;
        InputBinding.etInput.removeTextChangedListener(mInputWatcher);
        if (!RxDataTool.isEmpty(pdata)) {
            InputBinding.etInput.setText(pdata);
            InputBinding.etInput.setSelection(pdata.length());
        } else {
            InputBinding.etInput.setText("");
        }
        mInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ls = s.toString().trim();
                int lLength = ls.length();
                // Example with MaxLength 20: a 21st character gives length 21, so delete(20, 21)
                // removes it. The delete fires afterTextChanged again, which now sees 20 and
                // stops.
                if (lLength > MaxLength) {
                    s.delete(MaxLength, lLength);
                }
            }
        };
        InputBinding.etInput.addTextChangedListener(mInputWatcher);
        if (inputDailog == null) {
            initDailog();
        }
        assert inputDailog != null;
        if (!inputDailog.isShowing()) {
            inputDailog.show();
        }
    }


    /**
     * Builds the school picker: a horizontal RecyclerView holds the breadcrumb, a ListView shows
     * the current level, and both sit in a dialog that does not cancel.
     */
    private void iniShoolChooseDailog() {
        mOptionAdapter = new OptionAdapter();
        DailogLayot = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_choosecenji_dailog, null, false);
        DailogLayot.rvZsq.setAdapter(mOptionAdapter);
        DailogLayot.rvZsq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDetailAdapter = new DetailAdapter();
        DailogLayot.lvXx.setAdapter(mDetailAdapter);
        // Closing resets the breadcrumb but not the list; the next opening refills the list
        // through getDetil("6").
        DailogLayot.ivClose.setOnClickListener(v -> {
            if (mShoolChooseDailog != null && mShoolChooseDailog.isShowing()) {
                mOptionAdapter.clear();
                mShoolChooseDailog.cancel();
            }
        });
        getDetil("6");
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(DailogLayot.getRoot());
        mShoolChooseDailog = lBuilder.create();
        mShoolChooseDailog.setCancelable(false);
        Window window = mShoolChooseDailog.getWindow();
        assert window != null;
        window.setBackgroundDrawableResource(R.color.transparent);
    }


    /**
     * Name is the one field using the capped dialog, limited to 20 characters. The hints are set
     * after ShowDailog, on both the input and the title.
     */
    public void Change_name(View view) {
        if (userDetail == null) return;
        String lUsername = userDetail.getName();
        ShowDailog(lUsername, "name", 20);
        InputBinding.etInput.setHint("请输入姓名（20个字符以内）");
        InputBinding.tvTitle.setHint("请输入姓名（20个字符以内）");
    }

    public void Change_sex(View view) {
        if (userDetail == null) return;
        // Fields with fixed choices go to UpdataUserDataActivity with the field key and current
        // value; the refetch in onResume shows the result.
        UpdataUserDataActivity.start(this, "sex", userDetail.getSex());
    }

    public void Changen_national(View view) {
        if (userDetail == null) return;
        UpdataUserDataActivity.start(this, "national", userDetail.getNational());
    }

    public void Change_education(View view) {
        if (userDetail == null) return;
        UpdataUserDataActivity.start(this, "education", userDetail.getEducation());
    }

    public void Change_finishschool(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getFinishschool(), "finishschool");
        InputBinding.etInput.setHint("请输入毕业学校");
        InputBinding.tvTitle.setHint("请输入毕业学校");
    }

    public void Change_professional(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getProfessional(), "professional");
        InputBinding.etInput.setHint("请输入所学专业");
        InputBinding.tvTitle.setHint("请输入所学专业");
    }

    public void Change_email(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getEmail(), "email");
        InputBinding.etInput.setHint("请输入邮箱！");
        InputBinding.tvTitle.setHint("请输入邮箱！");
    }

    public void Change_countyCode(View view) {
        if (userDetail == null) return;
        UpdataUserDataActivity.start(this, "address", userDetail.getCountyCode());
    }

    /**
     * The first call builds the picker; each opening reloads the root level by code "6" so the
     * walk starts from the top.
     */
    public void Change_school(View view) {
        //初始化学校选择弹窗
        if (mShoolChooseDailog == null) {
            iniShoolChooseDailog();
        }
        if (!mShoolChooseDailog.isShowing()) {
            getDetil("6");
            mShoolChooseDailog.show();
        }
    }

    public void Change_subject(View view) {
        // Opens the editor with an empty current value, so it does not depend on userDetail being
        // loaded.
        UpdataUserDataActivity.start(this, "sectionsubject", "");
    }

    public void Change_section(View view) {
    }

    public void Change_teacherType(View view) {
        if (userDetail == null) return;
        UpdataUserDataActivity.start(this, "teacherType", userDetail.getTeacherType());
    }

    public void Change_schoolType(View view) {
        // Both the school type and station rows only show a warning and change nothing.
        RxToast.warning("改信息目前不支持修改！");
    }

    public void Change_station(View view) {
        RxToast.warning("改信息目前不支持修改！");
    }

    public void Change_hiredate(View view) {
        // Date-only picker, with the first three type flags on. The chosen date is sent at once as
        // yyyy-MM-dd, and the base loading view shows until the reply.
        new TimePickerBuilder(this, (date, v) -> {
            showLoading();
            String sData = CommonUtils.fromtDatafromString(date, "yyyy-MM-dd");
            NetUtil.getInstance().updateUserField("hiredate", sData, new NetCacheCallback<NetCacheBean<String>>() {
                @Override
                public void onNetCallErro(String errString) {
                    showContentView();
                    RxToast.error(errString);
                }

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    showContentView();
                    String lData = response.body().data;
                    if (!RxDataTool.isEmpty(lData) && lData.contains("成功")) {
                        RxToast.info("保存成功！");
                        getData();
                    } else {
                        RxToast.warning("其他错误！");
                    }
                }
            });
        })
                .setTitleText("请选择入职时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    public void Change_telePhone(View view) {
        if (userDetail == null) return;
        // Free-text fields use the uncapped dialog; the key string passed here is exactly what
        // updateUserField sends.
        ShowDailog(userDetail.getTelePhone(), "telePhone");
        InputBinding.etInput.setHint("请输入常用电话！");
        InputBinding.tvTitle.setHint("请输入常用电话！");
    }

    public void Change_qq(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getQq(), "qq");
        InputBinding.etInput.setHint("请输入QQ！");
        InputBinding.tvTitle.setHint("请输入QQ！");
    }

    public void Change_corpname(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getCorpname(), "corpname");
        InputBinding.etInput.setHint("请输入单位名称！");
        InputBinding.tvTitle.setHint("请输入单位名称！");
    }

    public void Change_postcode(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getPostcode(), "postcode");
        InputBinding.etInput.setHint("请输入邮编！");
        InputBinding.tvTitle.setHint("请输入邮编！");
    }

    public void Change_post(View view) {
        if (userDetail == null) return;
        ShowDailog(userDetail.getPost(), "post");
        InputBinding.etInput.setHint("请输入职务！");
        InputBinding.tvTitle.setHint("请输入职务！");
    }

    public void Change_personalprofile(View view) {
        // Opens the editor with only the field key, so it runs even before the profile has loaded.
        UpdataUserDataActivity.start(this, "personalprofile");
    }


    /**
     * Holds the name text and clickable row of an item_poiitem view, stored as the view's tag so
     * recycled rows skip findViewById.
     */
    static class ViewHolder {
        public View rootView;
        TextView mTvName;
        LinearLayout mLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvName = rootView.findViewById(R.id.tv_name);
            this.mLinearLayout = rootView.findViewById(R.id.item_poiitem);
        }
    }

    /**
     * Lists the current tree level; tapping a row drills into it through getDetil(bean).
     */
    private class DetailAdapter extends BaseAdapter {
        List<NCNOBean.TreeListBean> data = new ArrayList<>();

        public void setData(List<NCNOBean.TreeListBean> pData) {
            // Null or empty input clears the current list in place; otherwise the adapter keeps
            // the passed list itself, so a later clear() empties that list.
            if (RxDataTool.isEmpty(pData)) {
                data.clear();
            } else {
                data = pData;
            }
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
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

        @Nullable
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            NCNOBean.TreeListBean lNCNBean = data.get(position);
            ViewHolder h;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poiitem, null);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }
            h.mTvName.setText(lNCNBean.getName());
            // The listener is reattached on each bind, so a recycled row always drills into the
            // item now at its position.
            h.mLinearLayout.setOnClickListener((v) -> {
                getDetil(lNCNBean);
            });
            return convertView;
        }
    }

    /**
     * Caches the arrow icon and name text of an item_option breadcrumb view.
     */
    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvRight;
        TextView mIvName;

        OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            mIvRight = rootView.findViewById(R.id.iv_right);
            mIvName = rootView.findViewById(R.id.iv_name);
        }
    }

    /**
     * Breadcrumb of the chosen levels. Entry 0 is a placeholder named 请选择 with code "6", which the
     * constructor and clear both add, so the list is never empty.
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        @NonNull
        private List<NCNOBean.TreeListBean> optonData = new ArrayList<>();

        public OptionAdapter() {
            NCNOBean.TreeListBean prBean = new NCNOBean.TreeListBean();
            prBean.setName("请选择");
            prBean.setCode("6");
            optonData.add(prBean);
        }

        public void add(NCNOBean.TreeListBean pBean) {
            optonData.add(pBean);
            notifyDataSetChanged();
        }

        @NonNull
        public List<NCNOBean.TreeListBean> getOptonData() {
            return optonData;
        }

        public void clear() {
            optonData.clear();
            NCNOBean.TreeListBean prBean = new NCNOBean.TreeListBean();
            prBean.setName("请选择");
            prBean.setCode("6");
            optonData.add(prBean);
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, null);
            return new OptionViewHolder(lView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, @SuppressLint("RecyclerView") int position) {
            NCNOBean.TreeListBean lNCNBean = optonData.get(position);
            // Only the first entry hides its arrow, so arrows appear between entries.
            if (position == 0) {
                holder.mIvRight.setVisibility(View.GONE);
            } else {
                holder.mIvRight.setVisibility(View.VISIBLE);
            }
            holder.mIvName.setText(lNCNBean.getName());
            // Tapping entry k drops every entry after k and reloads k's children by code without
            // adding k again. Example: in [请选择, A, B], tapping A removes B, leaves [请选择, A] and
            // fetches A's children.
            holder.mIvName.setOnClickListener((v) -> {
                for (int n = optonData.size() - 1; n > position; n--) {
                    optonData.remove(n);
                }
                String lCode = lNCNBean.getCode();
                getDetil(lCode);
                notifyDataSetChanged();
            });

        }

        @Override
        public int getItemCount() {
            return optonData.size();
        }
    }
}
