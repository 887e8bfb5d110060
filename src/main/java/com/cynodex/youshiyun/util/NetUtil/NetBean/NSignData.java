/*
 * Holds one check-in place with its position, radius, a rule value and its list of times, as a
 * mutable bean of getters and setters with no logic.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * One check-in place with its times, as the manager sets it.
 */
public class NSignData implements Serializable {
    /**
     * This is boxed, so null marks an unset id, unlike RuleListBean's int id, which reads 0 when
     * unset.
     */
    private Integer id;
    private String placeName;
    private String address;
    /**
     * lat and lng are text, so distance math must parse them first, e.g.
     * Double.parseDouble("30.5"), which throws on null.
     */
    private String lat;
    private String lng;
    /**
     * range and rule are ints with no unit or limit enforced here, and both read 0 when absent.
     */
    private int range;
    private int rule;
    /**
     * ruleList is null when unset. Each entry must be serializable for the place to serialize, and
     * RuleListBean is.
     */
    private List<RuleListBean> ruleList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String pPlaceName) {
        placeName = pPlaceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String pAddress) {
        address = pAddress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String pLat) {
        lat = pLat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String pLng) {
        lng = pLng;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int pRange) {
        range = pRange;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int pRule) {
        rule = pRule;
    }

    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleListBean> pRuleList) {
        ruleList = pRuleList;
    }

    /**
     * One check-in time of the place.
     */
    public static class RuleListBean implements Serializable {
        private int id;
        /**
         * signTime is text, so times compare as strings.
         */
        private String signTime;

        public int getId() {
            return id;
        }

        public void setId(int pId) {
            id = pId;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String pSignTime) {
            signTime = pSignTime;
        }
    }
}
