package com.cynodex.youshiyun.View;

import com.cynodex.youshiyun.R;

/**
 * 数据说明: tells what each figure of the class, workshop and region statistics means. Its button or a
 * tap outside closes it.
 */
public class ProjectStaistiscsDialog extends LearningAbilityDialog {

    public ProjectStaistiscsDialog() {
        super(R.layout.project_statistics_dialog_layout);
    }
}
