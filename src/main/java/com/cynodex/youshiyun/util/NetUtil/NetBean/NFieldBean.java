/*
 * Holds a type flag, a value read from the JSON key default_head, and a nullable list of NCNLBean
 * entries.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NFieldBean implements Serializable{

    /**
     * type : 1
     * data : [{"id":"1","name":"姓名","value":"","isNeed":1},{"id":"2","name":"年龄","value":"","isNeed":0},{"id":"3","name":"性别","value":"1","isNeed":0},{"id":"4","name":"学校","value":"1111","isNeed":0}]
     */

    private int type;//1（强制），0（非）
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token itself; under Gson's
     * default settings a number arrives as a Double.
     */
    @SerializedName("default_head")
    private Object defaultX;


    /**
     * The data key may be missing, which leaves this list null, so callers of getData must handle
     * null.
     */
    @SerializedName("data")
    @Nullable
    private List<NCNLBean> data;

    public Object getDefaultX() {
        return defaultX;
    }

    /**
     * Takes an int and boxes it into the Object field, so after this call getDefaultX returns an
     * Integer.
     */
    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<NCNLBean> getData() {
        return data;
    }

    public void setData(@Nullable List<NCNLBean> data) {
        this.data = data;
    }

}
