/*
 * Generic page wrapper holding total, totalPage, currentPage and the items of the current page,
 * each behind plain accessors. total is initialised to 0 explicitly, the other ints default to 0,
 * and list stays null until set.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据分页标准类
 */

public class NPList<T> implements Serializable {

    private int total = 0;
    /**
     * total: 15,
     * totalPage: 2,
     * currentPage: 1,
     * list: {[]}
     */

    private int totalPage;
    private int currentPage;
    /**
     * Holds only the current page's items, so its size can be below total: with total 15 spread
     * over totalPage 2, each page has fewer than 15 items.
     */
    private List<T> list;


    public int getTotal() {
        return total;
    }

    public void setTotal(int pTotal) {
        total = pTotal;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int pTotalPage) {
        totalPage = pTotalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int pCurrentPage) {
        currentPage = pCurrentPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> pList) {
        list = pList;
    }

}
