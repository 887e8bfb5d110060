/*
 * Lists file attachments in an AdapterView, one row per NFile, showing its name, size and a type
 * icon. Rows are recycled through a holder object kept in each view's tag. Tapping a row opens the
 * file's URL in WebViewActivity, and the delete icon is always hidden, so this list is view-only.
 */
package com.cynodex.youshiyun.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import java.util.ArrayList;
import java.util.List;

public class AdpAccess extends BaseAdapter {

    private List<NFile> data = new ArrayList<>();

    /**
     * Appends to the current items rather than replacing them, so passing the same files twice
     * shows them twice; it then refreshes the list.
     */
    public void addAll(List<NFile> pData) {
        data.addAll(pData);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccessaryHolder lHolder;
        final NFile lAccessaryBean = data.get(position);
        // A new row is inflated only when no recycled view is given, and its holder is stored in
        // the tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
            lHolder = new AccessaryHolder(convertView);
            convertView.setTag(lHolder);
        } else {
            lHolder = (AccessaryHolder) convertView.getTag();
        }
        lHolder.mTvNameAccessaryItem.setText(lAccessaryBean.getName());
        // Shows the raw size value followed by M, for example 2.5 becomes "2.5M".
        lHolder.mTvSizeAccessaryItem.setText(lAccessaryBean.getSize() + "M");
        String staff = lAccessaryBean.getType();
        // Builds a lower-case extension for the icon lookup, for example type "PDF" becomes
        // ".pdf".
        staff =  "." + staff.toLowerCase();
        lHolder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(staff));
        lHolder.mIvDeleteAccessaryItem.setVisibility(View.GONE);
        // lHolder is assigned in two branches, so it is not effectively final; the anonymous
        // listener needs this final copy.
        final AccessaryHolder holder = lHolder;
        // The listener is set again on every bind, so a recycled row always opens the file
        // currently shown in it.
        lHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.loadUrl(holder.rootView.getContext(), lAccessaryBean.getUrl(), lAccessaryBean.getName());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    public static class AccessaryHolder {
        public View rootView;
        public ImageView mIvAccessaryItem;
        public TextView mTvNameAccessaryItem;
        public TextView mTvSizeAccessaryItem;
        public ImageView mIvDeleteAccessaryItem;

        public AccessaryHolder(View rootView) {
            this.rootView = rootView;
            this.mIvAccessaryItem = (ImageView) rootView.findViewById(R.id.iv_accessary_item);
            this.mTvNameAccessaryItem = (TextView) rootView.findViewById(R.id.tv_name_accessary_item);
            this.mTvSizeAccessaryItem = (TextView) rootView.findViewById(R.id.tv_size_accessary_item);
            this.mIvDeleteAccessaryItem = (ImageView) rootView.findViewById(R.id.iv_delete_accessary_item);
        }

    }
}
