/*
 * Serializable holder for an int id and two strings, qn and qd, each reached only through its own
 * getter and setter.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NQuestion implements Serializable {
    private int id;
    private String qn;
    private String qd;

    public int getId() {
        return id;
    }

    public void setId(int pId) {
        id = pId;
    }

    public String getQn() {
        return qn;
    }

    public void setQn(String pQn) {
        qn = pQn;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String pQd) {
        qd = pQd;
    }
}
