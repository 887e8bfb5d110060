/*
 * Gson model for the header of another user's space: name, avatar and counts.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The header of another user's space.
 */
public class FriendDataBean implements Serializable {
    private String avatar;
    private String name;
    /**
     * The int fields read as 0 when the JSON leaves them out, never null.
     */
    private int score;
    private int follow;
    private int productCount;
    /**
     * gender is a plain int code; nothing here maps it to text.
     */
    private int gender;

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

    public int getScore() {
        return score;
    }

    public void setScore(int pScore) {
        score = pScore;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int pFollow) {
        follow = pFollow;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int pProductCount) {
        productCount = pProductCount;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int pGender) {
        gender = pGender;
    }
}
