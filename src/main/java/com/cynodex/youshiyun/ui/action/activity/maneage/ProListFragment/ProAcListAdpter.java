/*
 * Shows a list of activity records as data-bound rows and gives each row two actions. Tapping the
 * row opens the record's URL in WebViewActivity. Tapping the "more" icon builds an options dialog
 * bound to a Pserner that holds that row's id and URL. Pserner's handlers first dismiss that
 * dialog through the shared mDialog field, then open the edit screen or the URL. The owner fills
 * the list with setData or addAll and empties it with clear.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cynodex.youshiyun.BR;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.databinding.ProActivityItemBinding;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ProAcListAdpter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Backs getItemCount and onBindViewHolder; setData can replace it with the caller's own list
     * object, and addAll and clear then change that list.
     */
    private List<NActivityitmeBean> data = new ArrayList<>();

    /**
     * Stored from the constructor; Pserner uses it to start screens, so it must be able to start
     * activities.
     */
    private Context context;
    /**
     * Holds only the most recently built options dialog; each tap on a "more" icon overwrites it,
     * and Pserner.cancle dismisses whatever it holds.
     */
    private AlertDialog mDialog;

    public ProAcListAdpter(Context context) {
        this.context = context;

    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.pro_activity_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        // Made final so both click listeners below use the bean of this position as it was when
        // the row was bound.
        final NActivityitmeBean bean = data.get(position);
        ProActivityItemBinding bind = (ProActivityItemBinding) holder.getBinding();
        bind.setVariable(BR.bean, bean);
        // Applies the bean to the views now rather than on the next frame, so a recycled row does
        // not briefly show the previous item.
        bind.executePendingBindings();

        bind.ivOptMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) v.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                        R.layout.dialog_pro_maneage_layout, null, false);
                // The id is turned into text by concatenation (an id of 42 becomes "42") and
                // passed with the URL into the dialog layout's p variable.
                binding.setVariable(BR.p, new Pserner(bean.getId() + "", bean.getUrl()));
                AlertDialog.Builder lBuilder = new AlertDialog.Builder(v.getContext());
                lBuilder.setView(binding.getRoot());
                mDialog = lBuilder.create();
                Window window = mDialog.getWindow();
                assert window != null;
                // Replaces the dialog window's default background with a transparent colour, so
                // only the inflated layout is drawn.
                window.setBackgroundDrawableResource(R.color.transparent);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lUrl = bean.getUrl();
                // With no URL, the tap shows a warning toast and opens nothing.
                if (RxDataTool.isEmpty(lUrl)) {
                    RxToast.warning("活动详情页地址丢失，联系管理员！");
                    return;
                }
                if (AppApplication.getInstance().getCacheUserDate() != null) {
                    WebViewActivity.loadUrl(v.getContext(), bean.getUrl());
                } else {
                    WebViewActivity.loadUrl(v.getContext(), bean.getUrl());
                }

            }
        });

    }

    /**
     * 活动状态设置样式
     * 1 未开始, 2 进行中, 3 已结束
     */
    @BindingAdapter("acStatus")
    public static void activityStatus(TextView pTextView, Integer pInteger) {
        // Values other than 1, 2 or 3 match no case and leave the text and background unchanged. A
        // null value cannot be unboxed for the switch and throws.
        switch (pInteger) {
            case 1:
                pTextView.setText("未开始");
                pTextView.setBackgroundResource(R.drawable.activity_tag_origle);
                break;
            case 2:
                pTextView.setText("进行中");
                pTextView.setBackgroundResource(R.drawable.activity_tag_green);
                break;
            case 3:
                pTextView.setText("已结束");
                pTextView.setBackgroundResource(R.drawable.activity_tag_gray);
                break;
        }
    }

    public void addAll(List<NActivityitmeBean> pDatas) {
        // Appends to the current list and redraws all rows. Load-more paging uses this.
        data.addAll(pDatas);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<NActivityitmeBean> pData) {
        // A null argument keeps the current list, but the adapter is still notified.
        if (pData != null) this.data = pData;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's id and URL for the options dialog's handlers; being an inner class, it
     * reaches the adapter's context and mDialog.
     */
    public class Pserner {
        private String acId = "";
        private String activeAdress = "";

        public Pserner(String pAcId, String activeUrl) {
            this.acId = pAcId;
            this.activeAdress = activeUrl;
        }

        public void changeActivity() {
            // The dialog is dismissed first so it does not stay open over the screen started next.
            cancle();
            Intent intent = new Intent(context, PubProAcActivity.class);
            // The edit screen receives the row id as a string under the "activeId" key.
            intent.putExtra("activeId", acId);
            context.startActivity(intent);
        }

        public void editeMember() {
            cancle();
            // An empty or null URL shows an info toast instead of opening a page. editeAssessment
            // below follows the same steps.
            if (TextUtils.isEmpty(activeAdress)) {
                RxToast.info("抱歉数据异常");
            } else {
                WebViewActivity.loadUrl(context, activeAdress);
            }
        }

        public void editeAssessment() {
            cancle();
            if (TextUtils.isEmpty(activeAdress)) {
                RxToast.info("抱歉数据异常");
            } else {
                WebViewActivity.loadUrl(context, activeAdress);
            }
        }

        public void cancle() {
            // The null check covers the case where no dialog has been built yet.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

    }
}
