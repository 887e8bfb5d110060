/*
 * Serializable holder for one group: a manage string, a name, a place name, a sign way given both
 * as an int code and as a name, a user count and a change flag. Its accessors only store and
 * return values.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NSignGrop implements Serializable {
    private String manage;
    private String name;
    private String signPlaceName;
    /**
     * signWay and signWayName are set separately, and nothing here keeps the code and its name in
     * agreement.
     */
    private int signWay;
    private String signWayName;
    private int userCount;
    private boolean canChange;

    /**
     * The boolean getter uses the is prefix, the JavaBeans form for a boolean property named
     * canChange.
     */
    public boolean isCanChange() {
        return canChange;
    }

    public void setCanChange(boolean pCanChange) {
        canChange = pCanChange;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String pManage) {
        manage = pManage;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getSignPlaceName() {
        return signPlaceName;
    }

    public void setSignPlaceName(String pSignPlaceName) {
        signPlaceName = pSignPlaceName;
    }

    public int getSignWay() {
        return signWay;
    }

    public void setSignWay(int pSignWay) {
        signWay = pSignWay;
    }

    public String getSignWayName() {
        return signWayName;
    }

    public void setSignWayName(String pSignWayName) {
        signWayName = pSignWayName;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int pUserCount) {
        userCount = pUserCount;
    }
}
