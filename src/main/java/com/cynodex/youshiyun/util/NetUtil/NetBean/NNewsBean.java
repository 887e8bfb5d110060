/*
 * Holds one news entry: text such as title, content, remark, author and URLs; counters for views,
 * praises and forwards; the flags isGood and isHot; and a list of image strings. Numeric values
 * are boxed Integers, so each reads null rather than 0 when absent. Every member is a plain getter
 * or setter. No equality, formatting or parsing is defined, so releasedTime stays a string and
 * content stays raw markup text.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻分页数据类
 */

public class NNewsBean implements Serializable{


    /**
     * remark : 说明
     * commentTime : 0
     * downloadTime : 0
     * authorId : 3
     * content : <div><p>4567</p></div>
     * fileType : 1
     * forwardCount : 0
     * id : 1
     * isGood : 1
     * isHot : 1
     * praiseCount : 4
     * relateId : 3
     * releasedTime : 2019-09-16 11:56
     * resourceType : 0
     * title : 456
     * type : 1
     * typeName : 中试
     * url : http://www.qq.com
     * viewCount : 4
     */

    private String remark;
    /**
     * Boxed Integer; unboxing a missing value throws a NullPointerException, so check for null
     * before doing arithmetic with it.
     */
    private Integer commentTime;
    private Integer downloadTime;
    private String author;
    private Integer authorId;
    private String avatar;
    private String content;
    private String file;
    /**
     * A String even though the sample shows a number, so comparisons need string equality, for
     * example "1".equals(getFileType()).
     */
    private String fileType;
    private Integer forwardCount;
    private Integer id;
    /**
     * Integer flag; compare it with equals, or unbox it after a null check. == on boxed Integers
     * compares references, and that only gives reliable results within the cached range -128 to
     * 127.
     */
    private Integer isGood;
    private Integer isHot;
    private Integer praiseCount;
    private Integer relateId;
    /**
     * Kept as text with minute precision, as in the sample. Nothing here parses it, so sorting by
     * the raw string works only while every value shares that exact format.
     */
    private String releasedTime;
    /**
     * A String, while type is an Integer, so the two must be read and compared differently.
     */
    private String resourceType;
    private String title;
    private Integer type;
    private String typeName;
    private String url;
    private Integer viewCount;
    /**
     * List of strings; getImages returns this stored reference, not a copy.
     */
    private List<String> images;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String pRemark) {
        remark = pRemark;
    }

    public Integer getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Integer pCommentTime) {
        commentTime = pCommentTime;
    }

    public Integer getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Integer pDownloadTime) {
        downloadTime = pDownloadTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String pAuthor) {
        author = pAuthor;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer pAuthorId) {
        authorId = pAuthorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String pAvatar) {
        avatar = pAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String pFile) {
        file = pFile;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String pFileType) {
        fileType = pFileType;
    }

    public Integer getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(Integer pForwardCount) {
        forwardCount = pForwardCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> pImages) {
        images = pImages;
    }

    public Integer getIsGood() {
        return isGood;
    }

    public void setIsGood(Integer pIsGood) {
        isGood = pIsGood;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer pIsHot) {
        isHot = pIsHot;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer pPraiseCount) {
        praiseCount = pPraiseCount;
    }

    public Integer getRelateId() {
        return relateId;
    }

    public void setRelateId(Integer pRelateId) {
        relateId = pRelateId;
    }

    public String getReleasedTime() {
        return releasedTime;
    }

    public void setReleasedTime(String pReleasedTime) {
        releasedTime = pReleasedTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String pResourceType) {
        resourceType = pResourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer pType) {
        type = pType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String pTypeName) {
        typeName = pTypeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer pViewCount) {
        viewCount = pViewCount;
    }
}
