/*
 * Holds one course of a study task as a mutable bean with plain getters and setters and no logic
 * between them, and is Serializable so it can pass through Java serialization as it is.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The course of a study task.
 */
public class NCourse implements Serializable {
    private int id;
    /**
     * This is kept apart from id, and both ints read 0 when never set, so an unset value cannot be
     * told from 0.
     */
    private int studentCourseId;
    private String name;
    private String url;

    /**
     * Minutes studied so far.
     */
    private int cumulativeTime;

    public int getId() {
        return id;
    }

    public void setId(int pId) {
        id = pId;
    }

    public int getStudentCourseId() {
        return studentCourseId;
    }

    public void setStudentCourseId(int pStudentCourseId) {
        studentCourseId = pStudentCourseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public int getCumulativeTime() {
        return cumulativeTime;
    }

    public void setCumulativeTime(int pCumulativeTime) {
        cumulativeTime = pCumulativeTime;
    }
}
