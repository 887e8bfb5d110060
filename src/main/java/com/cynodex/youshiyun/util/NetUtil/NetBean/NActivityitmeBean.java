/*
 * Gson model for one activity in a list: id, title, image, author, time, status, type and progress
 * figures. The numbers use three kinds of types, int for most counts, float for completeRate and
 * boxed Integer for the two completion counts, and the item binding relies on these exact types,
 * so changing one changes what it reads.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One activity of a list. The item binding reads commentCount, completeRate, member, completeNum
 * and noCopleteNum with these types.
 */
public class NActivityitmeBean implements Serializable {
    private int id;
    private String title;
    private String imgUrl;
    private String datetime;
    private String userName;
    /**
     * status is an int code; its values are not defined in this class.
     */
    private int status;
    /**
     * type is text, unlike the int status.
     */
    private String type;
    private int commentCount;
    /**
     * A float, so a JSON value such as 0.75 keeps its fraction.
     */
    private float completeRate;
    private int member;
    /**
     * Boxed Integer, unlike member: a field missing from the JSON stays null, and unboxing it to
     * int throws NullPointerException.
     */
    private Integer completeNum;
    private Integer noCopleteNum;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int pId) {
        id = pId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String pImgUrl) {
        imgUrl = pImgUrl;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String pDatetime) {
        datetime = pDatetime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String pUserName) {
        userName = pUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int pStatus) {
        status = pStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int pCommentCount) {
        commentCount = pCommentCount;
    }

    public float getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(float pCompleteRate) {
        completeRate = pCompleteRate;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int pMember) {
        member = pMember;
    }

    public Integer getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(Integer pCompleteNum) {
        completeNum = pCompleteNum;
    }

    public Integer getNoCopleteNum() {
        return noCopleteNum;
    }

    public void setNoCopleteNum(Integer pNoCopleteNum) {
        noCopleteNum = pNoCopleteNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }
}
