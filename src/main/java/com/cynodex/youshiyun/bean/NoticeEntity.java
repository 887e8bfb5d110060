/*
 * Carries one notice: its id, title, short and full text, author with picture and role, read
 * count, build date, category, source, link and image list, as getter/setter pairs without logic.
 * Numeric codes are stored raw, so turning them into labels is left to the screens.
 */
package com.cynodex.youshiyun.bean;

import java.util.List;

/**
 * One notice of a project. It travels to the edit screen as JSON.
 */
public class NoticeEntity {
    private String noticeId;
    private String title;
    /**
     * A separate field from content; neither is derived from the other here.
     */
    private String simpleContent;
    private String content;
    private String author;
    private String authorImg;

    /**
     * 8, 3 or 5 pick the role label.
     */
    private int authorRoleType;
    /**
     * Plain int count; nothing here increments it.
     */
    private int readCount;
    /**
     * Date kept as text, shown as sent and not parsed here.
     */
    private String buildDate;
    /**
     * Stored as a raw int; no value is checked against a known set.
     */
    private int category;

    /**
     * 1 marks a notice from above.
     */
    private int source;
    private String url;
    /**
     * Holds image addresses as strings. The list is null until set, and the setter keeps the given
     * reference, so later changes to that list show here.
     */
    private List<String> images;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public void setSimpleContent(String simpleContent) {
        this.simpleContent = simpleContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public int getAuthorRoleType() {
        return authorRoleType;
    }

    public void setAuthorRoleType(int authorRoleType) {
        this.authorRoleType = authorRoleType;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
