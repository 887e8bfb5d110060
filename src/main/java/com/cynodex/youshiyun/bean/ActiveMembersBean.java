/*
 * Carries one picker entry as plain fields with getters and setters and no logic, so the same
 * class serves both group and user entries.
 */
package com.cynodex.youshiyun.bean;

/**
 * One entry of the member picker: an area or class (a group with a count) or one user. type and
 * belongedType are set by the screens after loading: type 0 group, 1 user, 2 community;
 * belongedType 0 area, 2 class. The selection travels as a JSON list.
 */
public class ActiveMembersBean {
    private int code;
    private String id;
    private String name;
    /**
     * isParent is an int rather than a boolean, and this class gives no meaning to its values.
     */
    private int isParent;
    /**
     * Left unset, type is 0, so the entry reads as a group, and belongedType 0 reads as an area; a
     * screen that forgets to set them gets those defaults.
     */
    private int type;
    private int belongedType;
    /**
     * Defaults to 0, and setCount accepts any int.
     */
    private int count;
    private String img;
    private String subject;
    /**
     * The four region strings are independent fields, each null until set.
     */
    private String region1;
    private String region2;
    private String region3;
    private String region4;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBelongedType() {
        return belongedType;
    }

    public void setBelongedType(int belongedType) {
        this.belongedType = belongedType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRegion1() {
        return region1;
    }

    public void setRegion1(String region1) {
        this.region1 = region1;
    }

    public String getRegion2() {
        return region2;
    }

    public void setRegion2(String region2) {
        this.region2 = region2;
    }

    public String getRegion3() {
        return region3;
    }

    public void setRegion3(String region3) {
        this.region3 = region3;
    }

    public String getRegion4() {
        return region4;
    }

    public void setRegion4(String region4) {
        this.region4 = region4;
    }
}
