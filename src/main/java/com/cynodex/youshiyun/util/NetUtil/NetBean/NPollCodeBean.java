/*
 * Carries one payload of related values: a numeric code, region and subject ids with their
 * NCNLBean option lists, a project code string, an NRecord and an NProJect. Each field is read and
 * written only through its own getter and setter pair, with no defaults, validation or links
 * between fields. Java serialization of an instance succeeds only if every non-null NRecord,
 * NCNLBean and NProJect it refers to is itself serializable.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NPollCodeBean implements Serializable{
    /**
     * Boxed, so it stays null until setCode is called; unboxing an unset value to int throws
     * NullPointerException.
     */
    private Integer code;

    private Integer regionId;

    private String projectCode;

    private Integer subjectId;

    private NRecord record;

    /**
     * Both lists are stored and handed back by reference with no copy, so later edits by whoever
     * holds a list show through the getters.
     */
    private List<NCNLBean> regionList;

    private List<NCNLBean> subjectList;

    private NProJect project;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer pCode) {
        code = pCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String pProjectCode) {
        projectCode = pProjectCode;
    }

    public NRecord getRecord() {
        return record;
    }

    public void setRecord(NRecord pRecord) {
        record = pRecord;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer pRegionId) {
        regionId = pRegionId;
    }

    public List<NCNLBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<NCNLBean> pRegionList) {
        regionList = pRegionList;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer pSubjectId) {
        subjectId = pSubjectId;
    }

    public List<NCNLBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<NCNLBean> pSubjectList) {
        subjectList = pSubjectList;
    }

    public NProJect getProject() {
        return project;
    }

    public void setProject(NProJect pProject) {
        project = pProject;
    }
}
