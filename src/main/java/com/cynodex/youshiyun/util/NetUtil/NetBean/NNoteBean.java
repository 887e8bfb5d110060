/*
 * Holds one note as four text fields behind plain getters and setters, with no logic.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One study note of a course.
 */
public class NNoteBean implements Serializable {
    /**
     * The field keeps the spelling avator, which its getter and setter share. Renaming it changes
     * the key it is filled from when it is parsed by field name.
     */
    private String avator;
    private String author;
    private String content;
    /**
     * createDate is text, not a parsed date.
     */
    private String createDate;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String pAvator) {
        avator = pAvator;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String pAuthor) {
        author = pAuthor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String pCreateDate) {
        createDate = pCreateDate;
    }
}
