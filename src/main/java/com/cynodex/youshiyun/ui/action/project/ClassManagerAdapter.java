/*
 * Binds ClassBena items into grid or list cells, filling a name, a role label and three statistic
 * lines whose wording depends on the item's type, and forwards cell taps to an optional ItemClick
 * listener. The listener field is read only when a cell is tapped, so setItemClick may be called
 * before or after cells are bound.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Context;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.recyclerview.BaseAdapterHelper;
import com.cynodex.youshiyun.View.recyclerview.QuickAdapter;
import com.cynodex.youshiyun.bean.ClassBena;

import java.util.List;

public class ClassManagerAdapter extends QuickAdapter<ClassBena> {
    private ItemClick itemClick;
    private String typeName="班";
    public ClassManagerAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public void setTypeName(String typeName){
        this.typeName=typeName;
    }
    public void setItemClick(ClassManagerAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Appends to the existing items rather than replacing them, then redraws the whole list; a
     * null list is ignored.
     */
    public void addData(List<ClassBena> list) {
        if (list != null) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ClassBena item) {
        helper.getTextView(R.id.member_count).setText("成员("+item.getMemberCount()+")");
        helper.getTextView(R.id.qualification_rate).setText("合格率"+item.getQualifiedPercent()+"%");
        helper.getTextView(R.id.average_score).setText("平均分数"+item.getAvgScore());
        // Type 0 shows the class name and type 1 the workshop name over the default member,
        // pass-rate and average-score lines; any other type shows the generic name and overwrites
        // those three lines with class count, registered students and learners.
        if (item.getType()==0){
            helper.getTextView(R.id.tv_name).setText(item.getClassName());
        }else if (item.getType()==1){
            helper.getTextView(R.id.tv_name).setText(item.getWorkshopName());
        }else {
            helper.getTextView(R.id.tv_name).setText(item.getName());
            helper.getTextView(R.id.member_count).setText("班级数("+item.getClassCount()+")");
            helper.getTextView(R.id.qualification_rate).setText("注册学员"+item.getStudentCount());
            helper.getTextView(R.id.average_score).setText("学习人数"+item.getStudyCount());
        }
        // The role label uses a different split: type 2 maps its level through getTypeName, type 1
        // gets 坊, and everything else, including 0 and 3 or higher, gets 班.
        if (item.getType()==2){
            helper.getTextView(R.id.tv_role_name).setText(getTypeName(item.getLevel()));
        }else if (item.getType()==1 ){
            helper.getTextView(R.id.tv_role_name).setText("坊");
        }else {
            helper.getTextView(R.id.tv_role_name).setText("班");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(item);
                }
            }
        });
    }
    /**
     * Levels 1 to 4 map to 省, 市, 县 and 校; any other level, such as 0 or 5, falls through to 区.
     */
    private String getTypeName(int type){
        String typeStr="区";
        switch (type){

            case 1:
                typeStr="省";
                break;
            case 2:
                typeStr="市";
                break;
            case 3:
                typeStr="县";
                break;
            case 4:
                typeStr="校";
                break;
        }
        return typeStr;
    }

    interface ItemClick {
        void itemClick(ClassBena classBean);
    }
}
