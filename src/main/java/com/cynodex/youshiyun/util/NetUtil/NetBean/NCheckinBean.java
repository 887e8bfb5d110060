/*
 * Groups a title, content text, two lists of NFile (images and files) and an NUserBean behind
 * plain accessors.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import android.support.annotation.RequiresPermission;

import java.io.Serializable;
import java.util.List;

public class NCheckinBean implements Serializable{

    //标题
    @RequiresPermission("title")
    private String title;
    //内容
    private String content;
    //图片数组
    private List<NFile> images;
    //文件数组
    private List<NFile> files;
    //用户
    private NUserBean user;

    /**
     * Returns the stored title unchanged; the permission annotation on the field is lint metadata
     * only and has no effect at runtime.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NUserBean getUser() {
        return user;
    }

    public void setUser(NUserBean user) {
        this.user = user;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so elements added through it change this object.
     */
    public List<NFile> getImages() {
        return images;
    }

    public void setImages(List<NFile> images) {
        this.images = images;
    }

    public List<NFile> getFiles() {
        return files;
    }

    public void setFiles(List<NFile> files) {
        this.files = files;
    }
}
