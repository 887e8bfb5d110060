/*
 * Holds the new account's numeric user id, its mobile number and its token string, each behind a
 * plain getter and setter with no checks.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The new account after registering.
 */
public class RegistBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int userId;
    private String mobile;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int pUserId) {
        userId = pUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String pMobile) {
        mobile = pMobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String pToken) {
        token = pToken;
    }
}
