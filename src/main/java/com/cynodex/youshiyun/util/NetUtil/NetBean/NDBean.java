/*
 * Generic wrapper whose only content is one data value of type T, read and written through getData
 * and setData. T is erased at runtime, so reflection-based parsing needs the full parameterized
 * type to build the inner value.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NDBean<T> implements Serializable{

    /**
     * data : {"type":1,"data":[{"id":"1","name":"姓名","value":"","isNeed":1},{"id":"2","name":"年龄","value":"","isNeed":0},{"id":"3","name":"性别","value":"1","isNeed":0},{"id":"4","name":"学校","value":"1111","isNeed":0}]}
     */

    private T data;


    public T getData() {
        return data;
    }

    public void setData(T pData) {
        data = pData;
    }

}
