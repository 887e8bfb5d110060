/*
 * Carries one entry of a top list: an id, a name, a head image string, view and comment counts,
 * and a list of image strings, each behind a plain getter and setter.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of an activity's top list.
 */
public class NproAcTopBean implements Serializable {
    private Integer id;
    private String name;
    private String headImg;
    /**
     * The counts are boxed Integers, so an unset count stays null; unboxing it for arithmetic or
     * an int assignment throws NullPointerException.
     */
    private Integer browseQuantity;
    private Integer commentNum;
    /**
     * getImgList returns this same list, so edits through it change the entry.
     */
    private List<String> imgList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String pHeadImg) {
        headImg = pHeadImg;
    }

    public Integer getBrowseQuantity() {
        return browseQuantity;
    }

    public void setBrowseQuantity(Integer pBrowseQuantity) {
        browseQuantity = pBrowseQuantity;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer pCommentNum) {
        commentNum = pCommentNum;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> pImgList) {
        imgList = pImgList;
    }
}
