/*
 * Lists forms as cards with a checkbox and keeps one of them chosen, tracked by formId and by the
 * holder last styled as chosen. setCheckId sets which form starts chosen. Each bind restyles the
 * card from formId. A user toggle restyles the previous holder, updates formId and tells the
 * listener. Because recycled holders are rebound from formId, the choice survives scrolling.
 */
package com.cynodex.youshiyun.ui.action.activity.publish.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.ActiveFormBean;

import java.util.List;

/**
 * A single-choice form list. formId names the form to show as chosen on bind.
 */
public class SelectFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String formId;//选中表单的id

    /**
     * Called with the form and its new state, both on user toggles and when the chosen form is
     * bound.
     */
    public interface ItemCheackListner {
        void cheack(ActiveFormBean activeFormBean, boolean isChekced);
    }

    class FormHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView introduction;
        public CheckBox checkBox;
        public CardView cardView;
        private TextView type;


        public FormHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_form);
            introduction = itemView.findViewById(R.id.tv_conent);
            checkBox = itemView.findViewById(R.id.checkbox);
            cardView = itemView.findViewById(R.id.cardview);
            type = itemView.findViewById(R.id.tv_type);
        }
    }

    private List<ActiveFormBean> list;
    private Context context;
    private ItemCheackListner itemClickListner;
    /**
     * Remembered so that checking another card can first restyle this one as unchecked.
     */
    private FormHolder lastSelectHolder;


    public SelectFormAdapter(List<ActiveFormBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemCheackListner(ItemCheackListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    //接收传过来的id
    public void setCheckId(String formId) {
        this.formId = formId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_form_item_layout, parent, false);
        FormHolder formHolder = new FormHolder(view);
        return formHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ActiveFormBean activeFormBean = list.get(position);
        // Each time the chosen form is bound, it is styled as chosen, remembered, and
        // reported to the listener as checked again.
        ((FormHolder) holder).checkBox.setOnCheckedChangeListener(null);
        // The listener was detached just before this, so the setChecked calls below do not fire
        // the listener left over from the item a recycled holder showed before.
        if (!TextUtils.isEmpty(formId) && activeFormBean.getFormId().equals(formId)) {
            ((FormHolder) holder).checkBox.setChecked(true);
            uiChange(true, (FormHolder) holder);
            // Rebinding the chosen form points lastSelectHolder at its current holder, so a later
            // toggle unstyles the right view.
            lastSelectHolder = (FormHolder) holder;
            if (itemClickListner != null) {
                itemClickListner.cheack(activeFormBean, true);
            }
        } else {
            ((FormHolder) holder).checkBox.setChecked(false);
            uiChange(false, (FormHolder) holder);
        }

        ((FormHolder) holder).name.setText(activeFormBean.getFormName());
        ((FormHolder) holder).introduction.setText(activeFormBean.getFormRemark());
        ((FormHolder) holder).type.setText(activeFormBean.getTypeName());
        ((FormHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The previous holder is unstyled first, then this one takes the new state. If
                // both are the same holder, the second call wins.
                if (lastSelectHolder != null) {
                    uiChange(false, lastSelectHolder);
                }
                uiChange(isChecked, (FormHolder) holder);
                lastSelectHolder = (FormHolder) holder;
                // Unchecking a form that is not the current formId leaves formId alone, so a stale
                // uncheck cannot clear a newer choice.
                if (isChecked) {
                    formId = activeFormBean.getFormId();
                } else if (activeFormBean.getFormId().equals(formId)) {
                    formId = null;
                }
                if (itemClickListner != null) {
                    itemClickListner.cheack(activeFormBean, isChecked);
                }
            }
        });

    }

    /**
     * 改变UI变化
     *
     * @param isCheacked
     * @param holder
     */
    private void uiChange(boolean isCheacked, FormHolder holder) {
        // This also sets the checkbox state, so callers only pass the desired state. The chosen
        // and unchosen color sets swap the card background with the text colors.
        if (isCheacked) {
            holder.checkBox.setChecked(true);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            holder.introduction.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_49b165));
        } else {
            holder.checkBox.setChecked(false);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.color_49b165));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.color_ffa34d));
            holder.introduction.setTextColor(ContextCompat.getColor(context, R.color.color_a9a9a9));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        }
    }
}
