/*
 * Gson model for the user's check-in state on one task: who the user is, how they check in, and
 * the places they may check in at. Each LocationListBean gives a place's name, its coordinates as
 * decimal text, a radius and a canSign flag, plus RuleListBean check-in times with the user's
 * state at each. DetailsBean is a separate item shape for a list of check-ins and is not used by
 * the outer fields.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * The check-in state of the user for one check-in task.
 */
public class NCheckInData2Bean implements Serializable {
    /**
     * Null when the JSON has no user object.
     */
    private NUserBean user;

    /**
     * 1 by scanning a code, 2 by location.
     */
    private int signWay;
    /**
     * Null, not empty, when the JSON omits it.
     */
    private List<LocationListBean> locationList;

    public NUserBean getUser() {
        return user;
    }

    public void setUser(NUserBean pUser) {
        user = pUser;
    }

    /**
     * An absent signWay reads as 0, which matches neither 1 nor 2.
     */
    public int getSignWay() {
        return signWay;
    }

    public void setSignWay(int pSignWay) {
        signWay = pSignWay;
    }

    public List<LocationListBean> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<LocationListBean> pLocationList) {
        locationList = pLocationList;
    }

    /**
     * One check-in of a list.
     */
    public static class DetailsBean implements Serializable {
        private String title;
        private String time;
        private String userStatusName;
        private String mySignDate;
        /**
         * An int code shown next to the display text userStatusName.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String pTitle) {
            title = pTitle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String pTime) {
            time = pTime;
        }

        public String getUserStatusName() {
            return userStatusName;
        }

        public void setUserStatusName(String pUserStatusName) {
            userStatusName = pUserStatusName;
        }

        public String getMySignDate() {
            return mySignDate;
        }

        public void setMySignDate(String pMySignDate) {
            mySignDate = pMySignDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int pStatus) {
            status = pStatus;
        }
    }

    /**
     * One place where the user can check in. lat and lng are decimal text.
     */
    public static class LocationListBean implements Serializable {
        private int id;
        private String placeName;
        /**
         * Stored as strings, so callers parse them: Double.parseDouble("31.23") gives 31.23, while
         * blank text throws NumberFormatException.
         */
        private String lat;
        private String lng;

        /**
         * Radius in metres.
         */
        private int range;
        /**
         * canSign is an int flag whose values are not defined in this class.
         */
        private int canSign;
        /**
         * The check-in times for this place; null when absent.
         */
        private List<RuleListBean> ruleList;

        public int getId() {
            return id;
        }

        public void setId(int pId) {
            id = pId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String pPlaceName) {
            placeName = pPlaceName;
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

        public int getCanSign() {
            return canSign;
        }

        public void setCanSign(int pCanSign) {
            canSign = pCanSign;
        }

        public List<RuleListBean> getRuleList() {
            return ruleList;
        }

        public void setRuleList(List<RuleListBean> pRuleList) {
            ruleList = pRuleList;
        }

        /**
         * One check-in time of a place.
         */
        public static class RuleListBean implements Serializable {
            private String showTime;
            /**
             * Spelled userStatesName, unlike DetailsBean's userStatusName, so each maps to its own
             * JSON key.
             */
            private String userStatesName;

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String pShowTime) {
                showTime = pShowTime;
            }

            public String getUserStatesName() {
                return userStatesName;
            }

            public void setUserStatesName(String pUserStatesName) {
                userStatesName = pUserStatesName;
            }
        }
    }
}
