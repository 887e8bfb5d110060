/*
 * Holds a training project with its dates, status, progress, counts, and the user's class, region
 * and subject in it, as a mutable bean of getters and setters with no logic. Its ids differ in
 * type: id is a boxed Integer while classId and regionId are text, so each is compared in its own
 * form. Dates and status are text, and the counts read 0 when absent. schedule is not bounded
 * here, so a value outside 0 to 100 passes through unchanged.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * A training project, as listed and as the current project of the app. id is boxed because a screen
 * sets it from text.
 */
public class NProJect implements Serializable {
    /**
     * Because this is boxed, null means unset. Unboxing it into an int, as in int x = getId(),
     * throws NullPointerException when it is null.
     */
    private Integer id;
    private String name;
    private String desc;
    /**
     * projectCode is text and is compared as a string.
     */
    private String projectCode;
    private String projectImage;
    private String homeUrl;
    /**
     * startDate and endDate are text, and endDays is a separate int. Nothing here derives one from
     * the others, so they can disagree.
     */
    private String startDate;
    private String endDate;
    private int endDays;

    /**
     * Text such as "进行中".
     */
    private String status;
    /**
     * type, level, year and province are all text, year included, so sorting on them compares
     * strings character by character.
     */
    private String type;
    private String level;
    private String year;
    private String province;

    /**
     * Progress in percent.
     */
    private int schedule;
    /**
     * userCount and classTotal are separate counts that default to 0.
     */
    private int userCount;
    private int classTotal;
    /**
     * roleType is an int here, while NPTaskBean.NPTaskItem holds roleType as text.
     */
    private int roleType;
    /**
     * classId and regionId are text, unlike NRecord's regionId, which is a boxed Integer. Matching
     * across the two needs a conversion, e.g. Integer.valueOf("7") gives 7.
     */
    private String classId;
    private String className;
    private String regionId;
    private String regionName;
    private String subjectName;
    /**
     * courseInfo and homeworkInfo are plain text with no structure enforced here.
     */
    private String courseInfo;
    private String homeworkInfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String pDesc) {
        desc = pDesc;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String pProjectCode) {
        projectCode = pProjectCode;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String pProjectImage) {
        projectImage = pProjectImage;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String pHomeUrl) {
        homeUrl = pHomeUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String pStartDate) {
        startDate = pStartDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String pEndDate) {
        endDate = pEndDate;
    }

    public int getEndDays() {
        return endDays;
    }

    public void setEndDays(int pEndDays) {
        endDays = pEndDays;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String pStatus) {
        status = pStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String pLevel) {
        level = pLevel;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String pYear) {
        year = pYear;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String pProvince) {
        province = pProvince;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int pSchedule) {
        schedule = pSchedule;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int pUserCount) {
        userCount = pUserCount;
    }

    public int getClassTotal() {
        return classTotal;
    }

    public void setClassTotal(int pClassTotal) {
        classTotal = pClassTotal;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int pRoleType) {
        roleType = pRoleType;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String pClassId) {
        classId = pClassId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String pClassName) {
        className = pClassName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String pRegionId) {
        regionId = pRegionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String pRegionName) {
        regionName = pRegionName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String pSubjectName) {
        subjectName = pSubjectName;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String pCourseInfo) {
        courseInfo = pCourseInfo;
    }

    public String getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(String pHomeworkInfo) {
        homeworkInfo = pHomeworkInfo;
    }
}
