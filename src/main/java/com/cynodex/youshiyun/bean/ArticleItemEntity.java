package com.cynodex.youshiyun.bean;

/**
 * One block of an article being written: a text or an image address. An empty image is kept as "".
 */
public class ArticleItemEntity {
    private String content;
    private String image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
