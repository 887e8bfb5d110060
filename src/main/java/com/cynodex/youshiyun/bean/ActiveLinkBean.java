/*
 * Plain holder for three strings (a step name, a step description and a completion description),
 * read and written only through getters and setters; all three start null.
 */
package com.cynodex.youshiyun.bean;

public class ActiveLinkBean {

    /**
     * stepDesc : 1.项目实施人员撰写建议
     * completeDesc : 项目实施人员根据学期学年计划和项目服务手册等完成建议，记录备查。
     * stepName : 撰写建议
     */


    private String stepDesc;
    private String completeDesc;
    private String stepName;

    public String getStepDesc() {
        return stepDesc;
    }

    public void setStepDesc(String stepDesc) {
        this.stepDesc = stepDesc;
    }

    public String getCompleteDesc() {
        return completeDesc;
    }

    public void setCompleteDesc(String completeDesc) {
        this.completeDesc = completeDesc;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }
}
