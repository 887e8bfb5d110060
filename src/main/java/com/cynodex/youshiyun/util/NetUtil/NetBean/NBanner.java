/*
 * Holds an int code, a string value, a URL and a list of strings, each behind a plain getter and
 * setter.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NBanner implements Serializable{

    /**
     * code : 0
     * url : http://www.qq.com
     */

    private int code;
    private String value;
    private String url;
    /**
     * The field is named mList, but its accessors are getList and setList. The stored reference is
     * handed out as it is, so changes made through it alter this object.
     */
    private List<String> mList;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> pList) {
        mList = pList;
    }
}
