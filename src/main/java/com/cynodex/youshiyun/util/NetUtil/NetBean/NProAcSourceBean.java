/*
 * Holds one entry: its url, title, attachment extension, type name, author name, avatar, source
 * and creation date, plus numeric id, member id, comment count and browse count. Every field
 * except url starts non-null, zeros for the numbers and placeholder text for most strings, so a
 * new instance can be read before any setter runs. Setters store whatever they receive, null
 * included, and getters return it unchanged.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

public class NProAcSourceBean {
    /**
     * The one field with no default, so getUrl returns null until setUrl is called.
     */
    private String url;
    private  Integer commentNum = 0;
    private String noteTitle = "标题缺失";
    /**
     * Defaults to a lone dot rather than null or an empty string.
     */
    private String attachmentExt = ".";
    private  Integer browseQuantity = 0;
    private String headImg = "";
    private String name = "未知";
    private String typeName = "未知";
    private Integer id = 0;
    private String source = "未知";
    private Integer memberId = 0;
    /**
     * Unlike createDate in NProAcCommBean, which falls back to an empty string, this defaults to
     * placeholder text and its getter has no null guard.
     */
    private String createDate = "未知";

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer pCommentNum) {
        commentNum = pCommentNum;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String pNoteTitle) {
        noteTitle = pNoteTitle;
    }

    public String getAttachmentExt() {
        return attachmentExt;
    }

    public void setAttachmentExt(String pAttachmentExt) {
        attachmentExt = pAttachmentExt;
    }

    public Integer getBrowseQuantity() {
        return browseQuantity;
    }

    public void setBrowseQuantity(Integer pBrowseQuantity) {
        browseQuantity = pBrowseQuantity;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String pHeadImg) {
        headImg = pHeadImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String pTypeName) {
        typeName = pTypeName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String pSource) {
        source = pSource;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer pMemberId) {
        memberId = pMemberId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String pCreateDate) {
        createDate = pCreateDate;
    }
}
