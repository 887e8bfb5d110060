/*
 * Shows groups of tags as rows of a list, each row a flow of tag chips whose layout (and so its
 * look) depends on the row position. setData supplies the groups and a comma-separated string of
 * codes to preselect. Each row's inner MyTagAdapter writes user picks into the nSubBean list of
 * the shared PubProScreenBean. That bean is reached through a weak reference. The list is the
 * single place where selections from every row gather. Binding marks chips whose code appears in
 * the preselect string, so setData must be called before the rows bind for preselection to show.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.FlowLayout.FlowLayout;
import com.cynodex.youshiyun.View.FlowLayout.TagAdapter;
import com.cynodex.youshiyun.base.BindingViewHolder;
import com.cynodex.youshiyun.databinding.ScreenSetionItemBinding;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProScreenSetionSubjectActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.vondear.rxtool.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PubScreenAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Each element is one group; its getList() holds the child tags drawn as chips in that row.
     */
    private        List<NCNLBean>                             mData       = new ArrayList<>();
    /**
     * Held weakly, so this adapter does not keep the bean alive; every chip callback reads it
     * through get().
     */
    private WeakReference<PubProScreenSetionSubjectActivity.PubProScreenBean> mVmBean;
    /**
     * Codes to mark as chosen on bind; the empty default means nothing is preselected.
     */
    private        String[]                                   strings     = new String[0];

    public PubScreenAdapter(PubProScreenSetionSubjectActivity.PubProScreenBean vmBean) {
        mVmBean = new WeakReference<>(vmBean);
    }

    /**
     * A null list keeps the current groups, and an empty selectSub keeps the previous codes, so a
     * call can update just one of the two. For example, "a,b" becomes ["a","b"].
     */
    public void setData(List<NCNLBean> mData, String selectSub) {
        if (mData != null) {
            this.mData = mData;
        }
        if (!TextUtils.isEmpty(selectSub)) {
            strings = selectSub.split(",");
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row view itself.
        ViewDataBinding mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.screen_setion_item, parent, false);
        return new BindingViewHolder<>(mBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        NCNLBean bean = mData.get(position);
        ScreenSetionItemBinding binding = (ScreenSetionItemBinding) holder.getBinding();
        binding.setBean(bean);
        Set<Integer> set = new HashSet<>();
        // The branches differ only in the chip layout: row 0 blue, 1 green, 2 the oringle layout,
        // 3 red, and any later row blue again.
        switch (position) {
            case 0:
                binding.flow.setAdapter(new MyTagAdapter(bean.getList(), bean, R.layout.layout_text_item_blue));
                set.clear();
                // For each preselected code, every child with an equal code adds its index. With
                // strings ["a","b"] and child codes [x, b, a], the set becomes {2, 1}.
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        if (strings[i].equals(bean.getList().get(j).getCode())) {
                            set.add(j);
                        }
                    }
                }
                // Passing the index set marks those chips, so the row reflects selectSub and not
                // just what the user tapped.
                binding.flow.getAdapter().setSelectedList(set);
                break;
            case 1:
                binding.flow.setAdapter(new MyTagAdapter(bean.getList(), bean, R.layout.layout_text_item_green));
                set.clear();
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        if (strings[i].equals(bean.getList().get(j).getCode())) {
                            set.add(j);
                        }
                    }
                }
                binding.flow.getAdapter().setSelectedList(set);
                break;
            case 2:
                binding.flow.setAdapter(new MyTagAdapter(bean.getList(), bean, R.layout.layout_text_item_oringle));
                set.clear();
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        if (strings[i].equals(bean.getList().get(j).getCode())) {
                            set.add(j);
                        }
                    }
                }
                binding.flow.getAdapter().setSelectedList(set);
                break;
            case 3:
                binding.flow.setAdapter(new MyTagAdapter(bean.getList(), bean, R.layout.layout_text_item_red));
                set.clear();
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        if (strings[i].equals(bean.getList().get(j).getCode())) {
                            set.add(j);
                        }
                    }
                }
                binding.flow.getAdapter().setSelectedList(set);
                break;
            default:
                binding.flow.setAdapter(new MyTagAdapter(bean.getList(), bean, R.layout.layout_text_item_blue));
                set.clear();
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < bean.getList().size(); j++) {
                        if (strings[i].equals(bean.getList().get(j).getCode())) {
                            set.add(j);
                        }
                    }
                }
                binding.flow.getAdapter().setSelectedList(set);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * bean is the group that owns this row's chips; resource is the layout inflated for each chip.
     */
    class MyTagAdapter extends TagAdapter<NCNLBean> {
        private NCNLBean bean;
        private int resource;

        public MyTagAdapter(List<NCNLBean> datas, NCNLBean bean, int resource) {
            super(datas);
            this.bean = bean;
            this.resource = resource;
        }

        @Override
        public View getView(FlowLayout parent, int position, NCNLBean ncnlBean) {
            LayoutInflater lInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the chip gets its layout params from the FlowLayout,
            // not from the layout file's parent.
            TextView         tv       = (TextView) lInflater.inflate(resource, null);
            tv.setText(ncnlBean.getPickerViewText());
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            // A picked child is added to the shared list only if it is not already there. Before
            // adding, it is stamped with its group's name through setfName. When the list already
            // holds ten entries the toast shows, but the add still happens.
            super.onSelected(position, view);
            NCNLBean resBean = mTagDatas.get(position);
            if (!mVmBean.get().getnSubBean().contains(resBean)) {
                resBean.setfName(bean.getName());
                if (mVmBean.get().getnSubBean().size() == 10) {
                    RxToast.info("学科都快被您选完啦");
                }
                mVmBean.get().getnSubBean().add(resBean);
            }
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // bean.getList() is the same list passed to super, so this gets the same element
            // onSelected read from mTagDatas.
            NCNLBean resBean = bean.getList().get(position);
            // Removal is by equality, so the entry goes away whichever row added it.
            if (mVmBean.get().getnSubBean().contains(resBean)) {
                mVmBean.get().getnSubBean().remove(resBean);
            }
        }
    }
}
