/*
 * Shows the main screen's option grid, one icon and title per OptBean. By default, tapping an item
 * runs an action chosen by its position: switch a MainActivity tab, open a web page or the project
 * list after a login check, or open the scanner. A caller can set an OptionModeMain instead, which
 * then takes over the whole binding of each item, including its click handling.
 */
package com.cynodex.youshiyun.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.MainBean;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.ui.action.project.ProjectListActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class AdpOptioonModeMain extends RecyclerView.Adapter<AdpOptioonModeMain.ViewHolder> {

    private OptionModeMain mOptionModeMain;
    private List<MainBean.OptionBean.OptBean> mOptBeans = new ArrayList<>();

    private Activity mActivity;

    public AdpOptioonModeMain(Activity activity,List<MainBean.OptionBean.OptBean> pOptBeans) {
        mOptBeans = pOptBeans;
        mActivity=activity;
    }
    /**
     * Leaves the item list empty and the activity null, so nothing is shown unless an
     * OptionModeMain binds items itself.
     */
    public AdpOptioonModeMain(Context pContext) {}

    public void setOptionModeMain(OptionModeMain pOptionModeMain) {
        mOptionModeMain = pOptionModeMain;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_option_item, null);
        return new ViewHolder(lView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MainBean.OptionBean.OptBean lOptBean = mOptBeans.get(position);
        holder.mTextView.setText(lOptBean.getTitle());
        // The locid string is parsed as an int and passed to Glide as a resource id; a non-numeric
        // value throws NumberFormatException.
        GlideApp.with(holder.mImageView.getContext()).load(Integer.valueOf(lOptBean.getLocid())).into(holder.mImageView);
        // When a callback is set, no default click listener is attached here.
        if (mOptionModeMain != null) mOptionModeMain.onBindViewHolder(holder, position, lOptBean);
        else {
            holder.rootView.setOnClickListener(v -> {

                // The action depends on the item's position, so changing the order of mOptBeans
                // changes what each tile does.
                switch (position) {
                    case 0:
                        // Only a MainActivity host can switch tabs; with any other activity, or a
                        // null one, a tap does nothing.
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity)mActivity).toShopFragment(3);
                        }
                        break;
                    case 1:
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity)mActivity).toShopFragment(1);
                        }
                        break;
                    case 2:
                        // The page opens only from the isLogin callback; the sure and cancle
                        // branches do nothing.
                        CommonUtils.MustLogin(mActivity, new CommonUtils.IsLoginCallBack() {
                            @Override
                            public void sure() {}

                            @Override
                            public void cancle() {}

                            @Override
                            public void isLogin() {
                                WebViewActivity.loadUrl(holder.rootView.getContext(), Urls.ZhaoMimgShi(), "找名师", 1);
                            }
                        });
                        // Leaves the lambda, which here has the same effect as break.
                        return;
                    case 3:
                        if(CommonUtils.isLogin()){
                            final Context context = v.getContext();
                            context.startActivity(new Intent(context,ProjectListActivity.class));
                        }else{
                            // The cast fails if the view's context is not a MainActivity; that
                            // exception, like any other from the login check, shows a login prompt
                            // instead.
                            try {
                                CommonUtils.CheckIsLogIn((MainActivity)(v.getContext()));
                            } catch (Exception e) {
                                RxToast.info("清先登录");
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4:
                        final Context context = v.getContext();
                        ScanerCodeActivity.start(context,"IntoPro");
                        break;
                }

            });
        }
    }


    @Override
    public int getItemCount() {
        return mOptBeans.size();
    }

    /**
     * Lets a caller replace the default binding for every item.
     */
    public interface OptionModeMain {
        void onBindViewHolder(ViewHolder holder, int position, MainBean.OptionBean.OptBean pOptBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        ImageView mImageView;
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mImageView = itemView.findViewById(R.id.iv_adpopition_pic);
            mTextView = itemView.findViewById(R.id.tv_adpoption_title);
        }
    }
}
