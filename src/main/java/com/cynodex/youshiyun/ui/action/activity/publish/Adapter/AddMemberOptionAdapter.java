/*
 * Lists ActiveMembersBean names, showing an arrow image on every item except the first and a
 * distinct text color on the last, and hands the bean behind a tapped name to an ItemClick
 * callback.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;

import java.util.List;

public class AddMemberOptionAdapter extends RecyclerView.Adapter<AddMemberOptionAdapter.MyViewHolder>{
    private List<ActiveMembersBean> beanList;
    private Context context;
    private ItemClick itemClick;


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public AddMemberOptionAdapter(Context pContext, List<ActiveMembersBean> pData) {
        this.beanList = pData;
        this.context = pContext;
    }



    @Override
    public AddMemberOptionAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's own root layout parameters are not
        // applied and RecyclerView supplies default ones.
        View lView = LayoutInflater.from(context).inflate(R.layout.item_option, null);
        MyViewHolder holder = new MyViewHolder(lView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
       final ActiveMembersBean activeMembersBean = beanList.get(position);

       // Only position 0 sets the arrow to GONE. Other positions set it to VISIBLE.
       if(position == 0){
           holder.mIvRight.setVisibility(View.GONE);
       }else {
           holder.mIvRight.setVisibility(View.VISIBLE);
       }

       holder.mIvName.setText(activeMembersBean.getName());
       // Only the last position gets the distrct color. With a single item, position 0 is both
       // first and last, so it has no arrow and uses that color.
       if(position == beanList.size() -1){
           holder.mIvName.setTextColor(ContextCompat.getColor(context,R.color.distrct));
       }else {
           holder.mIvName.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
       }
       holder.mIvName.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // The callback is optional; taps before setItemClick do nothing.
                if(itemClick != null){
                    itemClick.itemClick(activeMembersBean);
                }
           }
       });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvRight;
        TextView mIvName;

        public View rootView;

        MyViewHolder(View pItemView) {
            super(pItemView);
            rootView = pItemView;
            mIvRight = (ImageView) rootView.findViewById(R.id.iv_right);
            mIvName = (TextView) rootView.findViewById(R.id.iv_name);
        }
    }


    /**
     * Receives the bean of the tapped name; only the name text view triggers it, not the whole
     * row.
     */
    public   interface  ItemClick{
        void itemClick(ActiveMembersBean activeMembersBean);
    }
}
