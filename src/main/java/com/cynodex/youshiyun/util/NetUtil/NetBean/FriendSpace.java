/*
 * Gson model for one post in another user's space, all five fields kept as text exactly as
 * received.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One post in another user's space.
 */
public class FriendSpace implements Serializable {
    private String avatar;
    private String name;
    private String content;
    /**
     * time stays a string; no parsing or formatting happens here.
     */
    private String time;
    /**
     * url is stored as given, with no check that it is well formed.
     */
    private String url;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String pTime) {
        time = pTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }
}
