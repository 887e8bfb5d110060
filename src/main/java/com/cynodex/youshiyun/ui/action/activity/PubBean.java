/*
 * Holds one published item's view count, comment count, id, publish time, author name and avatar.
 * Every field has a default, so the getters return a value before any setter runs.
 */
package com.cynodex.youshiyun.ui.action.activity;

public class PubBean{
    /**
     * Counters and id start at 0 rather than null, but the setters store whatever they are given,
     * null included.
     */
    private Integer                    looking = 0;
    private Integer                    comment = 0;
    private Integer                    id      = 0;
    /**
     * Text defaults: pubtime and userName start as 未知 and 未知用户 (unknown, unknown user), and the
     * avatar starts as an empty string.
     */
    private String                     pubtime       = "未知";


    private String userName = "未知用户"; //用户名
    private String headImg = ""; //头像
    public Integer getLooking() { return looking; }

    public void setLooking(Integer pLooking) { looking = pLooking; }

    public Integer getComment() { return comment; }

    public void setComment(Integer pComment) { comment = pComment; }

    public Integer getId() { return id; }

    public void setId(Integer pId) { id = pId; }

    public String getPubtime() { return pubtime; }

    public void setPubtime(String pPubtime) { pubtime = pPubtime; }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String pUserName) {
        userName = pUserName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String pHeadImg) {
        headImg = pHeadImg;
    }
}
