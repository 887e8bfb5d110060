/*
 * Shows the first level of a two-level screening list as checkbox rows and keeps at most one row
 * checked. The checked box and its bean are held in selctorBox and selected. Each change sends the
 * chosen item's children to the second-level adapter owned by the view model. onBindViewHolder
 * re-applies the selection on every bind so recycled rows don't keep a stale check.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.databinding.ScreenTvItemBinding;
import com.cynodex.youshiyun.moudle.ProAcListFgVM;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/*项目行业的筛选 1级列表 adapter*/
public class ScreenAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private WeakReference<ProAcListFgVM> mWeakReference=null;
    private List<NCNLBean> data=new ArrayList<>();
    private CheckBox selctorBox;
    private NCNLBean selected=null;
    private  int type=1;
    public ScreenAdapter() {
        this.mWeakReference =null;
    }
    public ScreenAdapter(ProAcListFgVM prVMBean,int ptype){
        this.mWeakReference =new WeakReference<>(prVMBean);
        this.type=ptype;

    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_tv_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        //设置数据
        NCNLBean bean = data.get(position);
        ScreenTvItemBinding binding = (ScreenTvItemBinding) holder.getBinding();
        binding.setBean(bean);
        // The listener is set before the checked state below, so the setChecked calls made while
        // binding also run it.
        binding.cbCheckItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selctorBox != null) {
                    // Unchecking the old box runs this listener again with isChecked false, and
                    // takes the else branch, because that box is still selctorBox; that clears
                    // selected and the sub list just before lines below set them for the new row.
                    selctorBox.setChecked(false);
                }
                selctorBox = binding.cbCheckItem;
                selctorBox.setChecked(true);
                //选中点击逻辑
                selected=bean;
                if (mWeakReference!=null){
                    ProAcListFgVM lVM  = mWeakReference.get();
                    // The sub adapter's setData appends non-null lists, so passing null first
                    // empties it; otherwise new children would pile onto the old ones.
                    lVM.getSubAdapter().setData(null);
                    lVM.getSubAdapter().setData(selected.getList());
                }
            }else if (buttonView == selctorBox) {
                if (selctorBox != null) {
                    selctorBox.setChecked(false);
                    selctorBox=null;
                }
                selected=null;
                if (mWeakReference!=null) {
                    ProAcListFgVM lVM = mWeakReference.get();
                    lVM.getSubAdapter().setData(null);
                }
            }
        });
        if (bean.equals(selected)){
            binding.cbCheckItem.setChecked(true);
        }else{
            // A recycled view may still be selctorBox while showing another bean. Dropping the
            // reference first means the uncheck below skips the clearing branch, so the real
            // selection survives.
            if (selctorBox == binding.cbCheckItem) {
                selctorBox = null;
            }
            binding.cbCheckItem.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-null list is appended, not swapped in: setData([a,b]) then setData([c]) shows three
     * rows. Null empties the list.
     */
    public void setData(List<NCNLBean>pData){
        if (pData!=null){
            this.data.addAll(pData );
        }else{
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public NCNLBean getSelected() {
        return selected;
    }
}
