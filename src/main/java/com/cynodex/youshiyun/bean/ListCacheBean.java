package com.cynodex.youshiyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list kept in the cache as one object, so T must be Serializable too.
 */
public class ListCacheBean<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
