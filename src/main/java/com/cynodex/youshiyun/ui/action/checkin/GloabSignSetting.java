/*
 * Edits the global sign-in rule through three minute values, startMins, allowMins and extraMins,
 * each chosen from a 0–99 picker. initView builds the pickers and the row click handlers, then
 * initData fetches the current rule and fills startMins and allowMins. The confirm button checks
 * that those two are set and posts all three values. The three String fields are the state shared
 * by the pickers, the loaded data and the update call.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityGloabSignSettingBinding;
import com.cynodex.youshiyun.ui.action.checkin.Fragment.CheckInSettingFragment;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NAllowTimeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class GloabSignSetting extends AppCompatActivity {

    private ActivityGloabSignSettingBinding bindingView;
    private OptionsPickerView extraMinsPicker;
    private OptionsPickerView allowMinsPicker;
    private OptionsPickerView startMinsPicker;
    /**
     * An empty string means unset. The confirm button refuses to send while startMins or allowMins
     * is empty.
     */
    private String startMins = "";
    private String allowMins = "";
    /**
     * Starts at "0" and is never filled from the server, so it is sent as 0 unless the user picks
     * a value.
     */
    private String extraMins = "0";

    private List<String> mNum = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_gloab_sign_setting);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {

        initToolbar();

        // The picker options are the strings "0" to "99", so each option's index equals its value.
        for (int i = 0; i < 100; i++) {
            mNum.add(String.valueOf(i));
        }

        extraMinsPicker =
            new OptionsPickerBuilder(GloabSignSetting.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes mNum. For example, picking index 15 stores "15" and shows
                    // "15" in the label.
                    extraMins = mNum.get(options1);
                    bindingView.tvTxCount.setText(extraMins);
                }
            }).setTitleText("设置弹性时间").build();
        extraMinsPicker.setPicker(mNum);

        allowMinsPicker =
            new OptionsPickerBuilder(GloabSignSetting.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    allowMins = mNum.get(options1);
                    bindingView.tvCdCount.setText(allowMins);
                }
            }).setTitleText("设置允许迟到时间").build();
        allowMinsPicker.setPicker(mNum);

        startMinsPicker =
            new OptionsPickerBuilder(GloabSignSetting.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    startMins = mNum.get(options1);
                    bindingView.tvZzCount.setText(startMins);
                }
            }).setTitleText("设置最早时间").build();
        startMinsPicker.setPicker(mNum);

        bindingView.llTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extraMinsPicker.show();
            }
        });

        bindingView.llCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowMinsPicker.show();
            }
        });

        bindingView.llZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMinsPicker.show();
            }
        });

        // Loads the saved rule once the pickers and click handlers exist.
        initData();
    }

    private void initData() {
        NetUtil.getInstance()
            .getGlobalRule(new NetCacheCallback<NetCacheBean<NAllowTimeBean>>() {
                @Override
                public void onSuccess(Response<NetCacheBean<NAllowTimeBean>> response) {
                    NAllowTimeBean lData = response.body().data;
                    // A null data body leaves both fields and both labels untouched.
                    if (!RxDataTool.isEmpty(lData)) {
                        Integer lAllowMins = lData.getAllowMins();
                        // Each value is copied only if it is present. A present value overwrites
                        // anything the user picked before the reply arrived, and a missing one
                        // keeps its current value.
                        if (!RxDataTool.isEmpty(lAllowMins)) {
                            allowMins = String.valueOf(lAllowMins);
                        }

                        Integer lStartMins = lData.getStartMins();
                        if (!RxDataTool.isEmpty(lStartMins)) {
                            startMins = String.valueOf(lStartMins);
                        }

                        // Only the earliest-time and late-time labels are refreshed here;
                        // extraMins is not touched by the load.
                        bindingView.tvZzCount.setText(startMins + "");
                        bindingView.tvCdCount.setText(allowMins + "");
                    }
                }

                @Override
                public void onNetCallErro(String errString) {
                    // A load failure only shows a toast, and the fields keep their current values.
                    RxToast.error(errString);
                }
            });

    }

    private void initToolbar() {
        bindingView.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bindingView.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the earliest time first, then the late time. extraMins is not checked
                // because it always holds a value, "0" by default.
                if (RxDataTool.isEmpty(startMins)) {
                    RxToast.warning("请选择最早签到时间！");
                } else if (RxDataTool.isEmpty(allowMins)) {
                    RxToast.warning("请设置迟到时间！");
                } else {
                    NetUtil.getInstance()
                        .updateGlobalRoules(startMins, allowMins, extraMins, new DialogCallback<NetCacheBean<String>>(GloabSignSetting.this) {
                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                String lData = response.body().data;
                                // Only an exact match of this success text reloads the settings
                                // fragment's data and closes the screen. Any other reply keeps the
                                // screen open.
                                if (lData.equals("设置成功！")) {
                                    CheckInSettingFragment.getInstance().loadData();
                                    finish();
                                }
                                // The reply text is shown as a toast whether or not it matched.
                                RxToast.info(lData);
                            }

                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                            }
                        });
                }
            }
        });
    }

    /**
     * Builds an intent for this activity with the three values under the keys tx, cd and zz, then
     * starts it from the given context. Because it is an instance method, an existing object is
     * needed to call it.
     */
    public void start(Context pContext,String tx,String cd,String zz){
        Intent i = new Intent(pContext,GloabSignSetting.class);
        i.putExtra("tx",tx);
        i.putExtra("cd",cd);
        i.putExtra("zz",zz);
        pContext.startActivity(i);
    }

}
