/*
 * Holds one feed entry as text and count fields behind plain getters and setters, with no logic
 * between them.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One entry of a project's news feed.
 */
public class NMyDynamic implements Serializable {
    /**
     * avatar is null when not set, so whatever loads it has to cope with null.
     */
    private String avatar;
    private String realName;
    private String title;
    /**
     * viewCount and commentCount are ints that default to 0, so an entry whose counts are missing
     * shows 0 rather than failing.
     */
    private int viewCount;
    private int commentCount;
    /**
     * dataUrl is text that is not checked here and may be null.
     */
    private String dataUrl;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String pRealName) {
        realName = pRealName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int pViewCount) {
        viewCount = pViewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int pCommentCount) {
        commentCount = pCommentCount;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String pDataUrl) {
        dataUrl = pDataUrl;
    }
}
