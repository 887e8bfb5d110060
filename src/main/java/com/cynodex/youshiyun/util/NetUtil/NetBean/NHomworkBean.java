/*
 * Pairs a homework as it was set with the user's own answer to it, and the outer bean only holds
 * the two nested beans. Each nested bean is a mutable set of fields behind getters and setters,
 * with no logic. Both reference NUserBean and hold lists, and HomeworkBean also holds NFile. Java
 * serialization of the whole object therefore succeeds only when each of these, and the list
 * objects themselves, are serializable; NUserBean implements Serializable, and NFile does through
 * File.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * The homework of a task with the user's own answer to it.
 */
public class NHomworkBean implements Serializable {
    /**
     * This is null until it is set, so a chain such as getHomework().getTitle() needs a null check
     * first.
     */
    private HomeworkBean homework;
    /**
     * This is also null until it is set and is read through the same kind of check as homework.
     */
    private MyHomeworkBean myHomework;

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean pHomework) {
        homework = pHomework;
    }

    public MyHomeworkBean getMyHomework() {
        return myHomework;
    }

    public void setMyHomework(MyHomeworkBean pMyHomework) {
        myHomework = pMyHomework;
    }

    /**
     * The homework as set.
     */
    public static class HomeworkBean implements Serializable {
        private int homeworkId;
        private String title;
        private String content;
        /**
         * createTime and endTime are text, not parsed dates, so comparing them or counting time
         * between them needs parsing first.
         */
        private String createTime;
        private String endTime;

        /**
         * 0 not started, then running and ended.
         */
        private int state;
        /**
         * submitCount and allCount are separate counts, and the caller forms any ratio, such as 3
         * of 40. allCount can be 0, which is also its default, so a division by it needs a guard.
         */
        private int submitCount;
        private int allCount;
        private String url;
        /**
         * This is null when no user was given, so reads through it need a check.
         */
        private NUserBean user;
        /**
         * images holds plain strings, while files holds NFile objects. When Gson parses the list,
         * each NFile goes through the adapter named on NFile's own class.
         */
        private List<String> images;
        private List<NFile> files;

        public int getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(int pHomeworkId) {
            homeworkId = pHomeworkId;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String pCreateTime) {
            createTime = pCreateTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String pEndTime) {
            endTime = pEndTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int pState) {
            state = pState;
        }

        public int getSubmitCount() {
            return submitCount;
        }

        public void setSubmitCount(int pSubmitCount) {
            submitCount = pSubmitCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int pAllCount) {
            allCount = pAllCount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String pUrl) {
            url = pUrl;
        }

        public NUserBean getUser() {
            return user;
        }

        public void setUser(NUserBean pUser) {
            user = pUser;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> pImages) {
            images = pImages;
        }

        public List<NFile> getFiles() {
            return files;
        }

        public void setFiles(List<NFile> pFiles) {
            files = pFiles;
        }
    }

    /**
     * The user's answer. studentHomeWorkId is null or empty before the first hand-in.
     */
    public static class MyHomeworkBean implements Serializable {
        /**
         * Compare this as text. Parsing it to a number fails on the null or empty value it holds
         * before the first hand-in.
         */
        private String studentHomeWorkId;
        private String title;
        private String content;
        /**
         * submitDate is text, like the homework's times, and is not parsed here.
         */
        private String submitDate;
        /**
         * status, hasFile and recommend are ints that read 0 when absent. hasFile is tested by its
         * value, not as a boolean.
         */
        private int status;
        private int hasFile;
        private int recommend;
        /**
         * supportTimes and commentTimes are counts that default to 0.
         */
        private int supportTimes;
        private int commentTimes;
        /**
         * dataUrl is a field of its own, separate from the homework's url.
         */
        private String dataUrl;
        /**
         * The user and the images are null when unset, the same as the homework's fields.
         */
        private NUserBean user;
        private List<String> images;

        public String getStudentHomeWorkId() {
            return studentHomeWorkId;
        }

        public void setStudentHomeWorkId(String pStudentHomeWorkId) {
            studentHomeWorkId = pStudentHomeWorkId;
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

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String pSubmitDate) {
            submitDate = pSubmitDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int pStatus) {
            status = pStatus;
        }

        public int getHasFile() {
            return hasFile;
        }

        public void setHasFile(int pHasFile) {
            hasFile = pHasFile;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int pRecommend) {
            recommend = pRecommend;
        }

        public int getSupportTimes() {
            return supportTimes;
        }

        public void setSupportTimes(int pSupportTimes) {
            supportTimes = pSupportTimes;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public void setCommentTimes(int pCommentTimes) {
            commentTimes = pCommentTimes;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String pDataUrl) {
            dataUrl = pDataUrl;
        }

        public NUserBean getUser() {
            return user;
        }

        public void setUser(NUserBean pUser) {
            user = pUser;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> pImages) {
            images = pImages;
        }
    }
}
