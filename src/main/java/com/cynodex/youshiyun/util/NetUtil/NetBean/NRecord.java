/*
 * Holds what a study code says about the user's role, region, subject and class in one project, as
 * plain getters and setters with no logic.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * What a study code says about the user's place in its project.
 */
public class NRecord implements Serializable {
    /**
     * projectId and roleType are ints, so each reads 0 when absent.
     */
    private int projectId;
    private int roleType;
    private String roleName;
    /**
     * regionId and subjectId are boxed, so null marks a missing value. Assigning either to an int
     * throws NullPointerException when it is null.
     */
    private Integer regionId;
    private String regionName;
    private Integer subjectId;
    private String subjectName;
    /**
     * className and pollCode are text, kept exactly as given.
     */
    private String className;
    private String pollCode;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int pProjectId) {
        projectId = pProjectId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int pRoleType) {
        roleType = pRoleType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String pRoleName) {
        roleName = pRoleName;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer pRegionId) {
        regionId = pRegionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String pRegionName) {
        regionName = pRegionName;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer pSubjectId) {
        subjectId = pSubjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String pSubjectName) {
        subjectName = pSubjectName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String pClassName) {
        className = pClassName;
    }

    public String getPollCode() {
        return pollCode;
    }

    public void setPollCode(String pPollCode) {
        pollCode = pPollCode;
    }
}
