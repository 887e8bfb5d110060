/*
 * Holds the data for one activity in the list as plain fields, each with a getter and setter and
 * no logic; values are returned exactly as they were set.
 */
package com.cynodex.youshiyun.bean;

/**
 * One activity of the user's own activity list.
 */
public class ActiveBean {

    /**
     * Passed on as the "activeId" string extra when the activity is edited.
     */
    private String activityId;
    private String activityName;
    private String cover;
    private String activityType;
    private String activityForm;
    private String creator;
    private String createDay;
    /**
     * memberCount and the counters below it are plain ints that default to 0 until set.
     */
    private int memberCount;

    /**
     * 1 not started, 2 running, 3 ended.
     */
    private int activityState;
    private int schedule;
    /**
     * completeCount and incompleteCount are stored separately, and nothing here checks that their
     * sum equals memberCount.
     */
    private int completeCount;
    private int incompleteCount;
    private int resultCount;

    /**
     * 1 means the user has not finished it.
     */
    private int myState;
    /**
     * current and url are plain strings that stay null until set.
     */
    private String current;
    private String url;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityForm() {
        return activityForm;
    }

    public void setActivityForm(String activityForm) {
        this.activityForm = activityForm;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getIncompleteCount() {
        return incompleteCount;
    }

    public void setIncompleteCount(int incompleteCount) {
        this.incompleteCount = incompleteCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public int getMyState() {
        return myState;
    }

    public void setMyState(int myState) {
        this.myState = myState;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
