/*
 * Holds one course record with its title, counts, rating, cover, price and publishing state as
 * getter/setter pairs, with no conversion or checking of its own. Fields read 0 or null until set.
 */
package com.cynodex.youshiyun.bean;

import java.util.Map;

/**
 * One course of the course site's list, parsed from its own JSON keys. cover maps picture sizes
 * (such as "middle") to addresses.
 */
public class CourseEntity {
    /**
     * Two ids are kept: id and course_id are separate keys and are never compared or merged here.
     */
    private String id;
    /**
     * Named after the site's underscore key, as creator_ysy_id is; renaming the field or its
     * accessors breaks the match with that key.
     */
    private String course_id;
    private String title;
    private int taskNum;
    /**
     * A float, so a rating such as 4.5 is held exactly but values like 4.1 are only approximate.
     */
    private float rating;
    /**
     * Entries are typed Object, so a reader must cast or call toString on a value such as the one
     * under "middle"; the map itself stays null until set.
     */
    private Map<String, Object> cover;
    private String creator_ysy_id;
    private int studentNum;
    /**
     * Kept as text, so the price is shown as sent rather than formatted from a number.
     */
    private String price;

    /**
     * "published" when on sale.
     */
    private String status;
    private int percent;

    /**
     * "serialized" or "finished".
     */
    private String serializeMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public Map<String, Object> getCover() {
        return cover;
    }

    public void setCover(Map<String, Object> cover) {
        this.cover = cover;
    }

    public String getCreator_ysy_id() {
        return creator_ysy_id;
    }

    public void setCreator_ysy_id(String creator_ysy_id) {
        this.creator_ysy_id = creator_ysy_id;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getSerializeMode() {
        return serializeMode;
    }

    public void setSerializeMode(String serializeMode) {
        this.serializeMode = serializeMode;
    }
}
