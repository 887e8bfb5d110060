/*
 * Shows a list of attached files. Each row has an icon chosen from the file name, the name itself
 * and an optional delete button. Tapping a row opens the file: web addresses go to the in-app web
 * view, and anything else is handed to CommonUtils.openFile. The adapter only reports delete taps
 * through AdapterListner, so removing the item and refreshing the list is left to the listener.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.hair.HairActivitiesActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表
 */
public class FileAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so a null argument to either constructor leaves getCount at 0. A
     * non-null argument replaces it with the caller's own list object, not a copy.
     */
    private List<NFile> mNFilesBeans = new ArrayList<>();
    private boolean isShowDelete = false;
    private AdapterListner adapterListner;
    private Context context;

    /**
     * Package-level constructor without the flag, so rows built through it never show the delete
     * button.
     */
    FileAdapter(Context context, List<NFile> pNFilesBeans) {
        if (pNFilesBeans != null) {
            this.mNFilesBeans = pNFilesBeans;
        }
        this.context = context;
    }

    public FileAdapter(Context context, List<NFile> pNFilesBeans, boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        if (pNFilesBeans != null) {
            this.mNFilesBeans = pNFilesBeans;
        }
        this.context = context;
    }

    /**
     * Receives the index of the row whose delete icon was tapped.
     */
    public interface AdapterListner {
        void deleteItem(int postion);
    }

    public void setAdapterListner(AdapterListner adapterListner) {
        this.adapterListner = adapterListner;
    }

    @Override
    public int getCount() {
        return this.mNFilesBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mNFilesBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NFile lNFilesBean = this.mNFilesBeans.get(position);
        // Get view for row item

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
            // A file with no address shows an error toast instead of trying to open anything.
            if (TextUtils.isEmpty(lNFilesBean.getUrl())) {
                RxToast.info("抱歉数据异常");
                return;
            }
            //判断地址是为网址
            if (lNFilesBean.getUrl().startsWith("http")) {
                // The http prefix also matches https, so both kinds of address open in the web
                // view, with the file name passed along.
                WebViewActivity.loadUrl(parent.getContext(), lNFilesBean.getUrl(), lNFilesBean.getName());
            } else {
                // Other addresses go to CommonUtils.openFile, and any exception it throws is
                // caught and shown as the same error toast.
                try {
                    CommonUtils.openFile(context, lNFilesBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.info("抱歉数据异常");
                }
            }
        });
        // Visibility is set on every bind because a recycled row keeps whatever state it was last
        // given.
        if (!isShowDelete) {
            holder.mIvDeleteAccessaryItem.setVisibility(View.GONE);
        } else {
            holder.mIvDeleteAccessaryItem.setVisibility(View.VISIBLE);
        }

        holder.mIvDeleteAccessaryItem.setOnClickListener(v -> {
            //回调 删除
            if (adapterListner != null) {
                // The index is the position this row had when it was last bound.
                adapterListner.deleteItem(position);
            }
        });

        return convertView;
    }
}
