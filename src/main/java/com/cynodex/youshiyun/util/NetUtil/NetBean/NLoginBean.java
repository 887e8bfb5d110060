/*
 * Holds the fields of a login response, such as user id, token, mobile, ID card number, password,
 * device code and user info, behind plain accessors. equals and hashCode use the same nine values,
 * so two instances match only when all nine agree. photo is left out of both. Both methods call
 * java.util.Objects, which is why they are marked as needing API level KITKAT.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.Serializable;
import java.util.Objects;

public class NLoginBean implements Serializable{

    /**
     * userId : 1
     * message : OK
     * password : null
     * error : {"errorCode":"0","errorMsg":"OK"}
     */

    private String photo;
    private String idCardNo;
    private String mobile;
    /**
     * Part of equality, so a bean with a refreshed token is no longer equal to an earlier copy.
     */
    private String token;
    private String message;
    private String password;
    private String deviceCode;
    private String userInfo;
    private String username;
    /**
     * Primitive int, so equals compares it with != and Objects.hash boxes it; a value that was
     * never set reads as 0.
     */
    private int userId;
    /**
     * photo takes no part in equals or hashCode, so two beans that differ only in photo count as
     * equal.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String pUserInfo) {
        userInfo = pUserInfo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String pIdCardNo) {
        idCardNo = pIdCardNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String pUsername) {
        username = pUsername;
    }



    public String getMobile() {
        return mobile;
    }

    public void setMobile(String pMobile) {
        mobile = pMobile;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String pMessage) {
        message = pMessage;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pPassword) {
        password = pPassword;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String pDeviceCode) {
        deviceCode = pDeviceCode;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object other) {
        // Starts as true, and the fields are only checked when the two references differ.
        // Objects.equals treats two nulls as equal, so an unset field matches another unset field.
        boolean result = true;
        if (this != other) {
            if (!(other instanceof NLoginBean)) {
                result = false;
            } else {
                NLoginBean that = (NLoginBean)other;
                if (this.getUserId() != that.getUserId()
                        || !Objects.equals(this.getIdCardNo(), that.getIdCardNo())
                        || !Objects.equals(this.getToken(), that.getToken())
                        || !Objects.equals(this.getMessage(), that.getMessage())
                        || !Objects.equals(this.getMobile(), that.getMobile())
                        || !Objects.equals(this.getUsername(), that.getUsername())
                        || !Objects.equals(this.getPassword(), that.getPassword())
                        || !Objects.equals(this.getDeviceCode(), that.getDeviceCode())
                        || !Objects.equals(this.getUserInfo(), that.getUserInfo())) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
     * Changing any of these fields after the object is put into a HashSet or HashMap leaves it
     * stored under its old hash.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(this.getUserId(),this.getIdCardNo(),this.getToken(), this.getMessage(), this.getMobile(),this.getUsername(),this.getPassword(),this.getDeviceCode(),this.getUserInfo());
    }
}
