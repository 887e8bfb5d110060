/*
 * Holds one item with a numeric id, a title, an NUserBean, text content, separate NFile lists for
 * images and files, and a time string, all set and read through plain accessors. It serializes
 * only as far as the referenced NUserBean and NFile objects do.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NPreInfo implements Serializable {
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int prepareId;
    private String title;
    private NUserBean user;
    private String content;
    private List<NFile> images;
    private List<NFile> files;
    /**
     * Kept as the raw string passed to setTime; nothing here parses or checks its format.
     */
    private String time;

    public int getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(int prepareId) {
        this.prepareId = prepareId;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String pTime) {
        time = pTime;
    }
}
