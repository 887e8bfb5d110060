/*
 * Gson model for a homework the user already handed in, loaded so its title, content, resource
 * type and attachments can be edited.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * A homework the user already handed in, loaded to be changed.
 */
public class NChangeHomeWork implements Serializable {
    private String title;
    private String content;

    /**
     * The id of its resource type.
     */
    private String resourceType;
    /**
     * images and files are separate NFile lists; a missing list stays null, so callers must check
     * before iterating.
     */
    private List<NFile> images;
    private List<NFile> files;

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    /**
     * Returned as text even though it holds an id; callers needing a number must parse it.
     */
    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String pResourceType) {
        resourceType = pResourceType;
    }

    public List<NFile> getImages() {
        return images;
    }

    public void setImages(List<NFile> pImages) {
        images = pImages;
    }

    public List<NFile> getFiles() {
        return files;
    }

    public void setFiles(List<NFile> pFiles) {
        files = pFiles;
    }
}
