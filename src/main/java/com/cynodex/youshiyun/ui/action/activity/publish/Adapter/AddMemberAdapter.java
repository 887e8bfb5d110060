/*
 * Drives a RecyclerView of ActiveMembersBean rows in which area entries and user entries use
 * different layouts, each with a checkbox. Check state lives in a map keyed by adapter position.
 * The constructor seeds it with false, setDataChange rebuilds it from a list of already chosen
 * beans, and each checkbox toggle writes its new value back. Toggles, and taps on an area row's
 * next control, are forwarded to the MyItemClickListner set by the host. isShowsubordinate decides
 * whether area rows show that next control at all.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveMembersBean;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the list passed to the constructor, and the adapter reads that same list object,
     * so row count and row types follow it on each redraw.
     */
    private List<ActiveMembersBean> beanList =  new ArrayList<>();
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder to choose the
     * layout and the holder.
     */
    private int TYPE_AREA = 1;
    private int TYPE_USER = 2;
    private MyItemClickListner itemClickListner;
    private Context context;
    private List<ActiveMembersBean> selectList = new ArrayList<>();
    /**
     * Read only while an area row is bound, and its setter does not redraw, so a change shows only
     * on rows bound afterwards.
     */
    private  boolean isShowsubordinate = true;

    public void setShowsubordinate(boolean showsubordinate) {
        isShowsubordinate = showsubordinate;
    }

    /**
     * Rebuilds checkStatus for each index of beanList. The inner loop writes false for each
     * non-matching bean until one has the same code, then writes true and stops, so the last write
     * is true exactly when a match exists. With row codes a, b, c and a list holding only b, the
     * map ends as 0 false, 1 true, 2 false, and an empty list marks every row false. The list must
     * not be null, since its size is read.
     */
    public void setDataChange(List<ActiveMembersBean> list) {
        selectList = list ;

        for (int i =0 ;i< beanList.size();i++){
            if(list.size() <=0){
                checkStatus.put(i,false);
            }else {
                for(ActiveMembersBean activeMembersBean : list){
                    if(activeMembersBean.getCode() == beanList.get(i).getCode()){
                        checkStatus.put(i,true);
                        break;
                    }else{
                        checkStatus.put(i,false);
                    }
                }
            }
        }
        // Redraw every row so the checkboxes pick up the rebuilt map.
        notifyDataSetChanged();
    }

    /**
     * Keyed by position rather than by bean, so it matches rows only while beanList keeps its
     * order; a position with no entry is shown unchecked.
     */
    private Map<Integer,Boolean> checkStatus;

    public AddMemberAdapter(Context context, List<ActiveMembersBean> data) {
        this.beanList = data;
        this.context = context;
        checkStatus = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            checkStatus.put(i, false);
        }
    }

    public void setItemClickListner(MyItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * 类型 0 和 2 为区域条目,其他为用户条目
     */
    @Override
    public int getItemViewType(int position) {
        ActiveMembersBean activeMembersBean = beanList.get(position);
        // Any other type value falls through to a user row.
        if (activeMembersBean.getType() == 0 ||activeMembersBean.getType() == 2) {
            return TYPE_AREA;
        }
        return TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType yields only these two ids, so one branch always assigns the holder.
        if (viewType == TYPE_AREA) {
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_area_item, parent, false);
            viewHolder = new AreaHolder(view);
        } else if (viewType == TYPE_USER) {
            final View view = LayoutInflater.from(context).inflate(R.layout.active_members_item_layout, parent, false);
            viewHolder = new UserHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActiveMembersBean bean = beanList.get(position);

        if (holder instanceof AreaHolder) {
            ((AreaHolder) holder).mTvCityName.setText(bean.getName());
            ((AreaHolder) holder).mTvNumPerson.setText("(" + bean.getCount() + "人)");
            if(isShowsubordinate){
                ((AreaHolder) holder).mLlNext.setVisibility(View.VISIBLE);
            }else{
                ((AreaHolder) holder).mLlNext.setVisibility(View.GONE);
            }
            ((AreaHolder) holder).mLlNext.setOnClickListener(v -> {
                if (itemClickListner != null) {
                    itemClickListner.next(bean);
                }
            });

            ((AreaHolder) holder).mRadioSelect.setOnCheckedChangeListener(null);
            // The listener was detached just above so that restoring a recycled checkbox's state
            // does not fire the previous row's listener, which would overwrite that row's map
            // entry and report a toggle the user never made.
            if(checkStatus.get(position) !=null){
                ((AreaHolder) holder).mRadioSelect.setChecked(checkStatus.get(position));
            }else{
                ((AreaHolder) holder).mRadioSelect.setChecked(false);
            }
            ((AreaHolder) holder).mRadioSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Store the user's choice under this row's position so it survives recycling,
                    // then report it to the host.
                    checkStatus.put(position, isChecked);
                    if (itemClickListner != null) {
                        itemClickListner.selectListner(bean,isChecked);
                    }
                }
            });
        } else if (holder instanceof UserHolder) {
            ((UserHolder) holder).mRadioSelect.setOnCheckedChangeListener(null);
            // Same detach, restore and reattach order as for area rows.
            if(checkStatus.get(position) !=null){
                ((UserHolder) holder).mRadioSelect.setChecked(checkStatus.get(position));
            }else{
                ((UserHolder) holder).mRadioSelect.setChecked(false);
            }
            ((UserHolder) holder).mTvCityName.setText(bean.getName());
            ((UserHolder) holder).subject.setText(bean.getSubject());
            ((UserHolder) holder).tv_location.setText(bean.getRegion1()+" "+bean.getRegion2()+" "+bean.getRegion3()+" "+bean.getRegion4()+"");
            CommonUtils.loadHeadImag(context,bean.getImg(),((UserHolder)holder).mIvHead);
            ((UserHolder) holder).mRadioSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkStatus.put(position, isChecked);
                    if (itemClickListner != null) {
                        itemClickListner.selectListner(bean,isChecked);
                    }
                }
            });
        }
    }

    /**
     * Caches the child views of a user row's layout; the adapter fills in the name, the subject, a
     * space-joined four-part region line and the head image.
     */
    public class UserHolder extends RecyclerView.ViewHolder {
        CheckBox mRadioSelect;
        ImageView mIvHead;
        TextView mTvCityName;
        TextView subject;
        TextView  tv_location;

        UserHolder(View rootView) {
            super(rootView);
            mRadioSelect = (CheckBox) rootView.findViewById(R.id.radio_select);
            mIvHead = (ImageView) rootView.findViewById(R.id.iv_head);
            mTvCityName = (TextView) rootView.findViewById(R.id.tv_city_name);
            subject = (TextView) rootView.findViewById(R.id.tv_subject);
            tv_location = (TextView) rootView.findViewById(R.id.tv_location);
        }
    }

    /**
     * Caches the child views of an area row's layout; mLlNext is the container whose visibility
     * and click handler onBindViewHolder sets.
     */
    public class AreaHolder extends RecyclerView.ViewHolder {
        CheckBox mRadioSelect;
        TextView mTvCityName;
        TextView mTvNumPerson;
        ImageView mIvNext;
        TextView mTvNext;
        LinearLayout mLlNext;

        AreaHolder(View rootView) {
            super(rootView);

            mRadioSelect = (CheckBox) rootView.findViewById(R.id.radio_select);
            mTvCityName = (TextView) rootView.findViewById(R.id.tv_city_name);
            mTvNumPerson = (TextView) rootView.findViewById(R.id.tv_num_person);
            mIvNext = (ImageView) rootView.findViewById(R.id.iv_next);
            mTvNext = (TextView) rootView.findViewById(R.id.tv_next);
            mLlNext = (LinearLayout) rootView.findViewById(R.id.ll_next);
        }
    }

    /**
     * Implemented by the host screen; every call site checks for a null listener, so registering
     * one is optional.
     */
    public interface MyItemClickListner {
        /**
         * 下级查询
         */
        void next(ActiveMembersBean bean);

        /**
         * 选中回调
         */
        void selectListner(ActiveMembersBean bean, boolean isChecked);
    }

}
