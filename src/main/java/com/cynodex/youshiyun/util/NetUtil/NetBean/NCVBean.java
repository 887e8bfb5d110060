/*
 * Pairs an int code with a string value through plain accessors; the code reads 0 when never set,
 * and no equality is defined.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NCVBean implements Serializable{
    /**
     * code : 1
     * value : 高血压
     */

    private int code;
    private String value;

    public int getCode() {
        return code;
    }

    public void setCode(int pCode) {
        code = pCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String pValue) {
        value = pValue;
    }
}
