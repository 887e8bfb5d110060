/*
 * Holds one handed-in homework as others see it: who sent it and when, its title and text, flag
 * and count fields, a link and a list of image strings. Every field is plain, with a getter and
 * setter and no checks. The date stays text, so any parsing or formatting is left to the caller.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * One homework handed in by another learner.
 */
public class OLHomework implements Serializable {
    private String avatar;
    private String userName;
    private String submitDate;
    private String title;
    private String content;
    /**
     * hasFile and recommend are ints kept exactly as given; this class gives them no meaning or
     * range, and both read 0 when never set.
     */
    private int hasFile;
    private int recommend;
    /**
     * supportTimes and commentTimes are primitive counts, so an unset count reads 0 rather than
     * null.
     */
    private int supportTimes;
    private int commentTimes;
    private String url;
    /**
     * getImages hands out the stored list itself, so changes made through it alter this homework.
     */
    private List<String> images;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String pUserName) {
        userName = pUserName;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String pSubmitDate) {
        submitDate = pSubmitDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public int getHasFile() {
        return hasFile;
    }

    public void setHasFile(int pHasFile) {
        hasFile = pHasFile;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int pRecommend) {
        recommend = pRecommend;
    }

    public int getSupportTimes() {
        return supportTimes;
    }

    public void setSupportTimes(int pSupportTimes) {
        supportTimes = pSupportTimes;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int pCommentTimes) {
        commentTimes = pCommentTimes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> pImages) {
        images = pImages;
    }
}
