/*
 * Holds one login record (id, name, device text, login time) as getter/setter pairs. It is
 * Serializable and holds only an int and strings, so the whole object can be written to the cache
 * and read back.
 */
package com.cynodex.youshiyun.bean;

import java.io.Serializable;

/**
 * The device of the last login, kept in the cache: maker, model and time.
 */
public class OnlineBean implements Serializable {
    private int id;
    private String name;
    private String shebei;
    private String loginTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShebei() {
        return shebei;
    }

    public void setShebei(String shebei) {
        this.shebei = shebei;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
