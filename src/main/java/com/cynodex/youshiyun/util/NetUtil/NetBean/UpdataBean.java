package com.cynodex.youshiyun.util.NetUtil.NetBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer of the file upload service. code is text: "1" means stored.
 */
public class UpdataBean implements Serializable {
    private String code;

    /**
     * The id of the stored file.
     */
    private int sid;
    private String url;
    /**
     * The stored file's name, "name" in the service's answer.
     */
    @SerializedName(value = "name", alternate = {"fileName"})
    private String fileName;

    public String getCode() {
        return code;
    }

    public void setCode(String pCode) {
        code = pCode;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int pSid) {
        sid = pSid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String pFileName) {
        fileName = pFileName;
    }
}
