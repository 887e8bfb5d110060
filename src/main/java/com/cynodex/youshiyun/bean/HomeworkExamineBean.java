/*
 * Bundles the author's avatar and name with the homework's title, date, text and file list as
 * getter/setter pairs with no logic; all fields read null until set.
 */
package com.cynodex.youshiyun.bean;

import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import java.io.Serializable;
import java.util.List;

/**
 * The requirements of a homework as shown to the marker. It travels to the requirements screen as
 * JSON.
 */
public class HomeworkExamineBean implements Serializable {
    private String avatar;
    private String name;
    private String title;
    /**
     * The date is text, so it is shown as received and never parsed here.
     */
    private String createDate;
    private String content;
    /**
     * Holds NFile entries from the network helper; it is null until set, and the setter stores the
     * list reference as given.
     */
    private List<NFile> files;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<NFile> getFiles() {
        return files;
    }

    public void setFiles(List<NFile> files) {
        this.files = files;
    }
}
