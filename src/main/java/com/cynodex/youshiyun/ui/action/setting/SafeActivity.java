/*
 * Shows a security settings screen: the last login time, the bound phone and ID number in masked
 * form, links to change the password, manage the phone binding and open the blacklist, and a list
 * of the current device. All of these values are read from the user data and device entry cached
 * in AppApplication. Tapping the ID row opens a dialog, built once and reused, that checks an ID
 * number, sends it through NetUtil and, on success, writes it back into the cached user data. The
 * network callbacks never touch the dialog views directly; they post message codes 0–3 to a
 * Handler that switches the dialog between its input, uploading, failure and success states.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.OnlineBean;
import com.cynodex.youshiyun.databinding.ActivitySafeBinding;
import com.cynodex.youshiyun.databinding.LayoutAddIdcardnumBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SafeActivity extends BaseActivity<ActivitySafeBinding> {


    /**
     * Backs lvEqu; it is rebuilt on every init, so a refresh re-reads the cached device entry.
     */
    private EquAdapter         mAdapter;
    /**
     * Created lazily by initIdDailog and set back to null in finish, so a later showIdComplete
     * builds a fresh dialog.
     */
    private AlertDialog mIdDailog;
    /**
     * Holds the ID number in two roles: the cached value shown in init, and the text last
     * submitted from the dialog, which onSuccess stores in the cache.
     */
    private String      mIdn;
    /**
     * Server text from the last ID request, written by the callbacks and read by the Handler for
     * messages 2 and 3.
     */
    private String      res;
    /**
     * Null when no mobile is cached; passed as is to HasBindPhoneActivity.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        initToolbar();
        // With no cached device entry, the login-time line is hidden instead of showing a null
        // time.
        if (AppApplication.getInstance().getsSetBei() == null) {
            bindingView.tvLoginTime.setVisibility(View.GONE);
        } else {
            bindingView.tvLoginTime.setVisibility(View.VISIBLE);
            bindingView.tvLoginTime.setText("上次登录时间为:" +
                    AppApplication.getInstance().getsSetBei().getLoginTime());
        }
        bindingView.llSettingPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordActivity.start(SafeActivity.this);
            }
        });

        // A bound phone needs both cached user data and a non-empty mobile; otherwise the row
        // shows the unbound text and the bind button.
        if (AppApplication.getInstance().getCacheUserDate() != null && !TextUtils
                .isEmpty(AppApplication.getInstance().getCacheUserDate().getMobile())) {
            String p = AppApplication.getInstance().getCacheUserDate().getMobile();
            mPhone = p;
            bindingView.tvBindSatu.setText(RxDataTool.hideMobilePhone4(p));
            bindingView.btnBind.setVisibility(View.GONE);
        } else{
          bindingView.btnBind.setVisibility(View.VISIBLE);
          bindingView.tvBindSatu.setText("未绑定");
          mPhone = null;
        }

        // The row always opens HasBindPhoneActivity, even when mPhone is null; only btnBind leads
        // to BindPhoneActivity.
        bindingView.llBindPhone.setOnClickListener(v -> HasBindPhoneActivity.start(this,mPhone));
        bindingView.btnBind.setOnClickListener(v -> BindPhoneActivity.start(this));

        // Restates the button visibility from mPhone, and keeps tvBindSatu visible in both cases
        // so the masked number or the unbound text shows.
        if(mPhone!=null){
            bindingView.btnBind.setVisibility(View.GONE);
            bindingView.tvBindSatu.setVisibility(View.VISIBLE);
        } else {
            bindingView.btnBind.setVisibility(View.VISIBLE);
            bindingView.tvBindSatu.setVisibility(View.VISIBLE);
        }


        if (AppApplication.getInstance().getCacheUserDate() != null && !TextUtils
                .isEmpty(AppApplication.getInstance().getCacheUserDate().getIdCardNo())) {
            mIdn = AppApplication.getInstance().getCacheUserDate().getIdCardNo();
            // The stored number is shown only after passing through CommonUtils.hidMind.
            bindingView.tvBindId.setText(CommonUtils.hidMind(mIdn));
            bindingView.btnBindId.setVisibility(View.GONE);
        } else {
            bindingView.tvBindId.setText("未绑定身份证号");
            bindingView.btnBindId.setVisibility(View.GONE);
        }

        bindingView.llBindIdCard.setOnClickListener(v -> {
            showIdComplete();
        });

        bindingView.llBlackList.setOnClickListener(v -> BlackListActivity.start(this));
        // The no-argument constructor yields one row even when getsSetBei() is null; getView then
        // leaves that row's text unset.
        mAdapter = new EquAdapter();
        bindingView.lvEqu.setVisibility(View.VISIBLE);
        bindingView.lvEqu.setAdapter(mAdapter);

        showContentView();
    }

    @Override
    protected void onRefresh() {
        init();
    }

    /*==================================  以下是填写身份证信息 ==================================*/

    private void showIdComplete(){
        // Builds the dialog only on first use, and skips show() if it is already visible.
        if (mIdDailog == null) initIdDailog();
        if (!mIdDailog.isShowing())mIdDailog.show();
    }

    private void initIdDailog() {
        final LayoutAddIdcardnumBinding dialog = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_add_idcardnum, null, false);
        // Handler() binds to the looper of the thread that builds the dialog, so messages sent
        // from the network callbacks update the views on that thread. Codes: 0 locks input for
        // upload, 1 resets to input and reopens, 2 shows the failure panel with res, 3 toasts
        // success.
        Handler lHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        dialog.btnSure.setText("数据上传中...");
                        dialog.etCount.setEnabled(false);
                        dialog.ivClear.setClickable(false);
                        break;
                    case 1:
                        // Cancelling first and then calling showIdComplete reopens the same dialog
                        // in its restored input state, because mIdDailog is still non-null.
                        mIdDailog.cancel();
                        dialog.btnSure.setText("确定");
                        dialog.llSoory.setVisibility(View.GONE);
                        dialog.llInput.setVisibility(View.VISIBLE);
                        dialog.etCount.setEnabled(true);
                        dialog.ivClear.setClickable(true);
                        showIdComplete();
                        break;
                    case 2:
                        dialog.llSoory.setVisibility(View.VISIBLE);
                        dialog.llInput.setVisibility(View.GONE);
                        dialog.tvMsg.setText(res);
                        dialog.btnSure.setText("重新输入");
                        break;
                    case 3:
                        dialog.btnSure.setText("确定");
                        RxToast.info(res);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(dialog.getRoot());
        mIdDailog = lBuilder.create();
        // The dialog closes only through ivClose, success handling, or the Handler's reset path.
        mIdDailog.setCancelable(false);
        Window window = mIdDailog.getWindow();
        assert window != null;
        // A transparent window background lets only the inflated layout's own visuals show.
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.ivClose.setOnClickListener(v -> {
            if (mIdDailog.isShowing()) mIdDailog.cancel();
        });
        dialog.ivClear.setOnClickListener(v -> dialog.etCount.setText(""));

        dialog.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing whitespace is trimmed before the check, so it is never
                // flagged as invalid here.
                String code = s.toString().trim();
                if (TextUtils.isEmpty(code)) {
                    dialog.ivClear.setVisibility(View.GONE);
                } else {
                    dialog.ivClear.setVisibility(View.VISIBLE);
                    // Only the first invalid character is removed. Deleting inside afterTextChanged fires
                    // this watcher again, and the shorter text is checked on that pass.
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        // The index is the offset of the trimmed text plus the length of its valid
                        // prefix. For "12a-b" the offset is 0 and the prefix "12a" has length 3,
                        // so the '-' at index 3 is deleted. For " 1-" the offset is 1 and the
                        // prefix is "1", so index 2 is deleted.
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        // The deletion moves the cursor, so it is put back at the end of the text.
                        dialog.etCount.setSelection(s.length());
                    }
                }
            }
        });

        dialog.btnSure.setOnClickListener(new View.OnClickListener() {
            // Blocks a second submission while a request is in flight; both callbacks clear it.
            boolean ing = false;

            @Override
            public void onClick(View v) {
                // 身份证号码验证
                if (!ing) {
                    // Overwrites the field with the raw input before it is checked, so mIdn may
                    // hold an invalid value after a rejected tap.
                    mIdn = dialog.etCount.getText().toString().trim();
                    if (TextUtils.isEmpty(mIdn)) {
                        RxToast.warning("请输入您的身份证号！");
                    } else if (!RxRegTool.isIDCard(mIdn)) {
                        RxToast.warning("请输入正确的身份证号！");
                    } else {
                        ing = true;
                        lHandler.sendEmptyMessage(0);
                        final Handler finalLHandler = lHandler;
                        // Inside the callback's anonymous class, this would be the callback
                        // itself, so the button listener is captured here so it can be restored
                        // later.
                        final View.OnClickListener self = this;
                        NetUtil.getInstance().CompleteIdCardNo(mIdn, new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                ing = false;
                                res = errString + "!";
                                finalLHandler.sendEmptyMessage(2);
                                // After a failure the button's listener is replaced. The next tap
                                // sends message 1 and restores this listener.
                                dialog.btnSure.setOnClickListener(v12 -> {
                                    finalLHandler.sendEmptyMessage(1);
                                    dialog.btnSure.setOnClickListener(self);
                                });
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                NLoginBean lUserData;
                                ing = false;
                                // 信息验证
                                res = response.body().data;
                                // Success is decided only by the returned text containing "成功"; a
                                // null body text or any other text takes the failure path.
                                if (res != null &&
                                        res.contains("成功")) {
                                    finalLHandler.sendEmptyMessage(3);
                                    // The cached user is updated and saved again through
                                    // CacheUserData, so init shows the new number after a refresh.
                                    lUserData = AppApplication.getInstance().getCacheUserDate();
                                    lUserData.setIdCardNo(mIdn);
                                    AppApplication.getInstance().CacheUserData(lUserData);
                                    mIdDailog.dismiss();
                                } else {
                                    finalLHandler.sendEmptyMessage(2);
                                    // Same swap as in onNetCallErro: the next tap resets the
                                    // dialog through message 1 and reinstalls the submit listener.
                                    dialog.btnSure.setOnClickListener(v1 -> {
                                        finalLHandler.sendEmptyMessage(1);
                                        dialog.btnSure.setOnClickListener(self);
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        // Dismisses a visible dialog before the activity goes away, and clears the field so no
        // stale dialog is reused.
        if (mIdDailog != null && mIdDailog.isShowing()) {
            mIdDailog.dismiss();
            mIdDailog = null;
        }
        super.finish();
    }

/*==================================  以上是填写身份证信息 ==================================*/


    private void initToolbar() {
        Toolbar toolBar = bindingView.toolBar;
        setSupportActionBar(toolBar);
        // The toolbar is installed as the action bar first, so getSupportActionBar returns it; the
        // title is hidden and only the up arrow is shown.
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow behaves like the back key, so it also goes through finish and its dialog
        // cleanup.
        toolBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SafeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Returns "弱", "中" or "强", and the order of the checks matters. Empty text, all digits, all
     * ASCII letters or all non-word characters give "弱". "abc123" fails the earlier patterns,
     * matches \w*, and gives "中". Getting to "强" needs at least one digit, one letter or
     * underscore, and one non-word character, for example "abc!1". "___" matches \D* and gives
     * "中".
     */
    public String checkPassword(String passwordStr) {
        String lLevel;
        if (TextUtils.isEmpty(passwordStr)) lLevel = "弱";
        else {
            String regexZ = "\\d*";
            String regexS = "[a-zA-Z]+";
            String regexT = "\\W+$";
            String regexZT = "\\D*";
            String regexST = "[\\d\\W]*";
            String regexZS = "\\w*";
            String regexZST = "[\\w\\W]*";
            if (passwordStr.matches(regexZ)) lLevel = "弱";
            else {
                if (passwordStr.matches(regexS)) lLevel = "弱";
                else {
                    if (passwordStr.matches(regexT)) lLevel = "弱";
                    else {
                        if (passwordStr.matches(regexZT)) lLevel = "中";
                        else {
                            if (passwordStr.matches(regexST)) lLevel = "中";
                            else {
                                if (passwordStr.matches(regexZS)) lLevel = "中";
                                else {
                                    if (passwordStr.matches(regexZST)) lLevel = "强";
                                    else lLevel = "弱";
                                }
                            }
                        }
                    }
                }
            }
        }
        return lLevel;
    }

    /**
     * View holder stored in each row's tag, so recycled rows skip the findViewById calls. getView
     * writes only the name and detail views.
     */
    static class SquHolder {
        public  View      rootView;
        ImageView mIvSquIcon;
        TextView  mTvSquName;
        TextView  mTvSquDetial;
        TextView  mTvBenji;
        TextView  mTvXiaxian;

        SquHolder(View rootView) {
            this.rootView = rootView;
            mIvSquIcon = (ImageView) rootView.findViewById(R.id.iv_squ_icon);
            mTvSquName = (TextView) rootView.findViewById(R.id.tv_squ_name);
            mTvSquDetial = (TextView) rootView.findViewById(R.id.tv_squ_detial);
            mTvBenji = (TextView) rootView.findViewById(R.id.tv_benji);
            mTvXiaxian = (TextView) rootView.findViewById(R.id.tv_xiaxian);
        }
    }

    private class EquAdapter extends BaseAdapter {
        private List<OnlineBean> mOnlineBeans;

        EquAdapter() {
            mOnlineBeans = new ArrayList<>();
            mOnlineBeans.add(AppApplication.getInstance().getsSetBei());
            notifyDataSetChanged();
        }

        /**
         * Appends the cached device entry to the caller's own list rather than to a copy, so the
         * caller sees the extra item.
         */
        public EquAdapter(List<OnlineBean> pOnlineBeans) {
            mOnlineBeans = pOnlineBeans;
            mOnlineBeans.add(AppApplication.getInstance().getsSetBei());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mOnlineBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mOnlineBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the position stands in.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OnlineBean lOnlineBean = mOnlineBeans.get(position);
            SquHolder h;
            // Inflates with parent but without attaching, so a row can be reused through
            // convertView and its stored SquHolder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_equ_item,
                        parent, false);
                h = new SquHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (SquHolder) convertView.getTag();
            }
            // A null entry, as from a missing getsSetBei(), leaves a recycled row's old text in
            // place.
            if (lOnlineBean != null) {
                h.mTvSquName.setText(lOnlineBean.getName());
                h.mTvSquDetial.setText(lOnlineBean.getLoginTime() + "     \t"
                        + lOnlineBean.getShebei());
            }
            return convertView;
        }
    }

}
