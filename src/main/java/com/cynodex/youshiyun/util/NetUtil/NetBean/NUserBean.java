/*
 * Holds one user's id, name, avatar and role name as plain getters and setters. NHomworkBean nests
 * it in both of its parts.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * A user as shown beside a task: name, picture and role.
 */
public class NUserBean implements Serializable {
    /**
     * userId is an int and reads 0 when absent. The role here is text, unlike NProJect's int
     * roleType.
     */
    private int userId;
    private String userName;
    private String avatar;
    private String roleName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int pUserId) {
        userId = pUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String pUserName) {
        userName = pUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String pRoleName) {
        roleName = pRoleName;
    }
}
