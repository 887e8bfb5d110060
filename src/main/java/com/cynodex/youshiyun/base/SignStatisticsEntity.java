/*
 * Holds one sign-in summary as plain counts and three member lists, each with a getter and setter
 * and no logic.
 */
package com.cynodex.youshiyun.base;

import java.util.List;

/**
 * 一次签到的统计：总人数、正常/迟到/未签到人数，以及三组成员名单
 * nl = 正常签到, ll = 迟到, ol = 未签到
 */
public class SignStatisticsEntity {

    /**
     * The counts are stored as given and are not computed from the lists, so nothing here keeps
     * normalCount equal to the size of nl.
     */
    private int allCount;
    private int normalCount;
    private int lateCount;
    private int offCount;
    /**
     * The lists are null until set, and the setters keep the caller's list object itself, so later
     * changes to that list show through getNl, getLl and getOl.
     */
    private List<SignUserEntity> nl;
    private List<SignUserEntity> ll;
    private List<SignUserEntity> ol;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public int getOffCount() {
        return offCount;
    }

    public void setOffCount(int offCount) {
        this.offCount = offCount;
    }

    public List<SignUserEntity> getNl() {
        return nl;
    }

    public void setNl(List<SignUserEntity> nl) {
        this.nl = nl;
    }

    public List<SignUserEntity> getLl() {
        return ll;
    }

    public void setLl(List<SignUserEntity> ll) {
        this.ll = ll;
    }

    public List<SignUserEntity> getOl() {
        return ol;
    }

    public void setOl(List<SignUserEntity> ol) {
        this.ol = ol;
    }

    /**
     * 名单中的一个成员；未签到的成员没有signDate
     */
    public static class SignUserEntity {
        /**
         * name and avatar are also null until set; nothing in this class fills in defaults.
         */
        private String name;
        private String avatar;
        private String signDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }
    }
}
