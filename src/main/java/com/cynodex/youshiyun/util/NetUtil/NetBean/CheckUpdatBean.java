/*
 * Holds the result of an app update check: version code and name, a boolean flag, detail text, a
 * date, a download URL, a size and a message. Each value is reached through a plain getter and
 * setter with no checks. toString prints every field except updateMessage, so logged copies of
 * this object never show that value.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * Update App的数据模型类
 */

public class CheckUpdatBean implements Serializable{

    /**
     * versionCode : 10
     * versionName : 1.0.0.10118
     * isFous : false
     * updataDetail : 动机信息
     * date : 更新时间
     * size : 15M
     */

    private Integer versionCode;
    private String versionName;
    /**
     * Boxed Boolean, so it stays null until set; unboxing getFous() straight into a boolean would
     * then throw a NullPointerException.
     */
    private Boolean isFous;
    private String updataDetail;
    private String date;
    private String apkUrl;
    private String size;

    /**
     * The only field left out of toString.
     */
    private String updateMessage;

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * Returns null rather than 0 when no version code was set, because the field is a boxed
     * Integer.
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer pVersionCode) {
        versionCode = pVersionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String pVersionName) {
        versionName = pVersionName;
    }

    /**
     * The accessor names drop the field's "is" prefix, so getFous and setFous are the ones that
     * read and write isFous.
     */
    public Boolean getFous() {
        return isFous;
    }

    public void setFous(Boolean pFous) {
        isFous = pFous;
    }

    public String getUpdataDetail() {
        return updataDetail;
    }

    public void setUpdataDetail(String pUpdataDetail) {
        updataDetail = pUpdataDetail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String pDate) {
        date = pDate;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String pSize) {
        size = pSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String pApkUrl) {
        apkUrl = pApkUrl;
    }

    /**
     * Builds a one-line dump for logging, with string fields wrapped in single quotes. A null
     * field prints as the text null, because string concatenation renders null that way.
     */
    @Override
    public String toString() {
        return "CheckUpdatBean{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", isFous=" + isFous +
                ", updataDetail='" + updataDetail + '\'' +
                ", date='" + date + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
