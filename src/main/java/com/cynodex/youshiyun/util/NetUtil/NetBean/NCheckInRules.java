/*
 * Describes a set of sign-in rules: a code URL, three int settings (canChange, count and signWay)
 * and a list of SignDetailsBean entries. Each entry holds an id, a date string and a week string.
 * All members are plain getters and setters, and nothing checks that count matches the size of
 * signDetails.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NCheckInRules implements Serializable{

    /**
     * canChange : 1
     * count : 2
     * signWay : 0
     * signDetails : [{"id":1,"signDate":"2019-09-20"}]
     */
    private String codeUrl;
    /**
     * Stored as an int, so a value that was never set reads as 0 rather than null.
     */
    private int canChange;
    private int count;
    private int signWay;
    /**
     * Null until set; the getter returns this same list reference, not a copy.
     */
    private List<SignDetailsBean> signDetails;

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }


    public int getCanChange() {
        return canChange;
    }

    public void setCanChange(int canChange) {
        this.canChange = canChange;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSignWay() {
        return signWay;
    }

    public void setSignWay(int signWay) {
        this.signWay = signWay;
    }

    public List<SignDetailsBean> getSignDetails() {
        return signDetails;
    }

    public void setSignDetails(List<SignDetailsBean> signDetails) {
        this.signDetails = signDetails;
    }

    public static class SignDetailsBean implements Serializable{
        /**
         * id : 1
         * signDate : 2019-09-20
         */

        private int id;
        /**
         * Kept as raw text. Nothing here parses it or derives week from it, so week must be
         * supplied on its own.
         */
        private String signDate;
        private String week;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }
    }
}
