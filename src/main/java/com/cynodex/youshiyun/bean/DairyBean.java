/*
 * Gathers the parts of an article upload (id, type, title, full content, summary, category and
 * attached files) so they can become one JSON body; it holds data only and checks nothing.
 */
package com.cynodex.youshiyun.bean;

/**
 * The body of an article upload, written to JSON with these field names as keys.
 */
public class DairyBean {
    private String id;
    private String articleType;
    private String title;
    private String content;
    /**
     * The summary is stored apart from content; nothing here derives one from the other, so the
     * caller must set both.
     */
    private String contentSummary;
    private String articleCategoryId;

    /**
     * The uploaded files as a JSON string.
     */
    private String fileJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public String getArticleCategoryId() {
        return articleCategoryId;
    }

    public void setArticleCategoryId(String articleCategoryId) {
        this.articleCategoryId = articleCategoryId;
    }

    /**
     * Because this is already a string, writing the bean to JSON puts the file list in as one
     * escaped string value rather than a nested array.
     */
    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }
}
