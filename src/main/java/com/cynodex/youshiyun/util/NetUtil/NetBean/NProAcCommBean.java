/*
 * Holds one entry with an id, rank, reply count, author name, avatar string, source, content and
 * creation date. Every field starts non-null, with zeros, empty strings or fixed placeholder text,
 * so a freshly built instance can be read before any setter runs. A setter given null overwrites
 * that default. Unlike several neighbouring beans, it does not implement Serializable.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

public class NProAcCommBean {
    private String headImg = "";
    private Integer replies = 0;
    private String name = "";
    private Integer rank = 0;
    private Integer id = 0;
    private String source = "未知";
    private String content = "无标题";
    private String createDate = "";

    public String getSource() {
        return source;
    }

    public void setSource(String pSource) {
        source = pSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    /**
     * The only getter here with a null guard: a null passed to setcreateDate comes back as an
     * empty string.
     */
    public String getcreateDate() {
        return createDate != null ? createDate : "";
    }

    public void setcreateDate(String pcreateDate) {
        createDate = pcreateDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String pHeadImg) {
        headImg = pHeadImg;
    }

    public Integer getReplies() {
        return replies;
    }

    public void setReplies(Integer pReplies) {
        replies = pReplies;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer pRank) {
        rank = pRank;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer pId) {
        id = pId;
    }
}
