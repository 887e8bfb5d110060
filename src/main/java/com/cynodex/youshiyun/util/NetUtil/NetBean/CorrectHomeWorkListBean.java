/*
 * Gson model for one page of homework waiting to be marked, wrapping its items in an NPList of
 * HomeWorkBean. Each HomeWorkBean holds one submission's title, text, author, device and time, its
 * grade as text, and lists of attached images and files. The fields are plain values with no
 * checks, so a field the JSON leaves out stays null for objects and 0 for ints, and both classes
 * are Serializable so they can travel in a Bundle or Intent.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the homework to be marked.
 */
public class CorrectHomeWorkListBean implements Serializable {
    /**
     * Null when the response has no data field.
     */
    private NPList<HomeWorkBean> data;

    public NPList<HomeWorkBean> getData() {
        return data;
    }

    public void setData(NPList<HomeWorkBean> pData) {
        data = pData;
    }

    /**
     * One submitted homework. homeworkId and drawerId are replaced by the marking screen when it
     * moves on to the next homework.
     */
    public static class HomeWorkBean implements Serializable {
        /**
         * Both ids are ints, so an absent value reads as 0 rather than null.
         */
        private int homeworkId;
        private int drawerId;
        private String title;
        private String content;
        private String author;
        private String avatar;
        private String deviceName;
        /**
         * time is kept as the server's text; nothing here parses it.
         */
        private String time;

        /**
         * Numeric text, read with Integer.valueOf.
         */
        private String grade;
        private String perusalDate;
        /**
         * Both lists use NFile; either one is null, not empty, when the JSON omits it.
         */
        private List<NFile> images;
        private List<NFile> files;

        public int getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(int pHomeworkId) {
            homeworkId = pHomeworkId;
        }

        public int getDrawerId() {
            return drawerId;
        }

        public void setDrawerId(int pDrawerId) {
            drawerId = pDrawerId;
        }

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String pAuthor) {
            author = pAuthor;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String pAvatar) {
            avatar = pAvatar;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String pDeviceName) {
            deviceName = pDeviceName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String pTime) {
            time = pTime;
        }

        /**
         * Returns the raw text; converting it with Integer.valueOf throws NumberFormatException on
         * null or text like "A".
         */
        public String getGrade() {
            return grade;
        }

        public void setGrade(String pGrade) {
            grade = pGrade;
        }

        public String getPerusalDate() {
            return perusalDate;
        }

        public void setPerusalDate(String pPerusalDate) {
            perusalDate = pPerusalDate;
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
}
