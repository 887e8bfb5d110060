/*
 * Carries one achievement entry as plain fields, each with a getter and setter and no logic, so
 * every rule about the values lives in the code that reads and writes them.
 */
package com.cynodex.youshiyun.bean;

/**
 * One achievement entry of a project. type picks the row kind (1 resource, 2 post, 3 briefing, 4
 * note). likeCount, readCount and isLiked are changed locally by the adapter after a like or a
 * read.
 */
public class AchievementsEntity {
    /**
     * Left unset, type stays 0, which matches none of the four row kinds, so a reader branching on
     * it needs a default case.
     */
    private int type;

    /**
     * Sent back as relationId when the entry is liked.
     */
    private String resultId;
    private int relationType;
    /**
     * title through url are plain strings that stay null until set, so readers must guard against
     * null before use.
     */
    private String title;
    private String content;
    private String source;
    private String category;
    private String avatar;
    private String publisher;
    private String publishDate;
    private String icon;
    private String url;

    /**
     * Comma-separated image addresses, split by the adapter.
     */
    private String images;
    /**
     * readCount and likeCount are plain ints and their setters accept any value, negatives
     * included; how they may change is up to the caller.
     */
    private int readCount;

    /**
     * Text, not a number: shown as given, "0" when empty.
     */
    private String commentCount;
    /**
     * likeCount and isLiked are separate fields that nothing here links, so a like must update
     * both for the row to stay consistent.
     */
    private int likeCount;

    /**
     * 0 not liked, any other value liked.
     */
    private int isLiked;
    /**
     * Stored as given; left unset it is 0.
     */
    private int isRecommend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
