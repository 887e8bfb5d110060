package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The answer to a command such as activating a project: code 1 means done.
 */
public class NCMDBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int pCode) {
        code = pCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String pMessage) {
        message = pMessage;
    }
}
