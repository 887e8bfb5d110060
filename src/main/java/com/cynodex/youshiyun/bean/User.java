/*
 * Serializable holder for a user's numeric id, headurl, ticket and name, read and written only
 * through plain accessors so the whole object can go through standard Java serialization.
 */
package com.cynodex.youshiyun.bean;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * A primitive int, so an unset userid reads as 0 rather than null.
     */
    private int userid;
    private String headurl;
    private String ticket;
    private String name;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
