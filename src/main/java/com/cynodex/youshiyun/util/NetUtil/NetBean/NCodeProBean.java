/*
 * Holds isBind as a boxed Integer and an NProJect object, each behind plain accessors. Both are
 * null until set, so callers that unbox isBind must check for null first.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NCodeProBean implements Serializable{
    /**
     * isBind : 0
     * project : {"projectName":"回来有空空池","projectCode":"2111541S41A0"}
     */

    private Integer isBind;
    private NProJect project;

    public Integer getIsBind() {
        return isBind;
    }

    public void setIsBind(Integer pIsBind) {
        isBind = pIsBind;
    }

    public NProJect getProject() {
        return project;
    }

    public void setProject(NProJect pProject) {
        project = pProject;
    }
}
