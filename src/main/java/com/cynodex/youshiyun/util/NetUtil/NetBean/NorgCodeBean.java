/*
 * Holds the areas and users below an area as two lists, each of its own nested bean, with plain
 * getters and setters. Nothing ties the two lists together.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * The areas and users below an area.
 */
public class NorgCodeBean implements Serializable {
    /**
     * Either list is null when unset rather than empty, so callers check before iterating.
     */
    private List<Norg> orgList;
    private List<Nuser> userList;

    public List<Norg> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<Norg> pOrgList) {
        orgList = pOrgList;
    }

    public List<Nuser> getUserList() {
        return userList;
    }

    public void setUserList(List<Nuser> pUserList) {
        userList = pUserList;
    }

    /**
     * One area.
     */
    public static class Norg implements Serializable {
        /**
         * orgCode is text, so codes are matched as strings.
         */
        private String orgCode;
        private String orgName;
        /**
         * personCount is the count given with the area and is not checked against the size of
         * userList.
         */
        private int personCount;

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String pOrgCode) {
            orgCode = pOrgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String pOrgName) {
            orgName = pOrgName;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int pPersonCount) {
            personCount = pPersonCount;
        }
    }

    /**
     * One user.
     */
    public static class Nuser implements Serializable {
        /**
         * Nuser is separate from NUserBean and names its fields name, photo and role, so moving
         * data between the two is done field by field.
         */
        private int userId;
        private String name;
        private String photo;
        private String role;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int pUserId) {
            userId = pUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String pName) {
            name = pName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String pPhoto) {
            photo = pPhoto;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String pRole) {
            role = pRole;
        }
    }
}
