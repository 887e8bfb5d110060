package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One tab of the news board: type, title (value) and the address of its list. myTitle is set by the
 * screens to the title with a count.
 */
public class NNewPlate implements Serializable {
    private int type;
    private String value;
    private String url;
    private String myTitle;

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        type = pType;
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

    public String getMyTitle() {
        return myTitle;
    }

    public void setMyTitle(String pMyTitle) {
        myTitle = pMyTitle;
    }
}
