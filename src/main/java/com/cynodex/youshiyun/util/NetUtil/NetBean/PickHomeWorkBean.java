/*
 * Groups the three parts of one homework under marking: the handed-in work as HomeworkBean, a
 * HomeworkExamineBean from the app's bean package, and the mark so far as MarkRecommendBean. The
 * outer class only stores and returns references to the three, and each is null until its setter
 * runs. Both nested classes implement Serializable like the outer one. Java checks at run time
 * that HomeworkExamineBean and NFile can be serialized too, and it throws if they cannot.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import com.cynodex.youshiyun.bean.HomeworkExamineBean;

import java.io.Serializable;
import java.util.List;

/**
 * One homework opened for marking, with its requirements and the mark given so far.
 */
public class PickHomeWorkBean implements Serializable {
    private HomeworkBean homework;
    /**
     * The only part whose type comes from outside this package, from com.cynodex.youshiyun.bean.
     */
    private HomeworkExamineBean homeworkExamine;
    private MarkRecommendBean markRecommend;

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean pHomework) {
        homework = pHomework;
    }

    public HomeworkExamineBean getHomeworkExamine() {
        return homeworkExamine;
    }

    public void setHomeworkExamine(HomeworkExamineBean pHomeworkExamine) {
        homeworkExamine = pHomeworkExamine;
    }

    public MarkRecommendBean getMarkRecommend() {
        return markRecommend;
    }

    public void setMarkRecommend(MarkRecommendBean pMarkRecommend) {
        markRecommend = pMarkRecommend;
    }

    /**
     * The homework as handed in.
     */
    public static class HomeworkBean implements Serializable {
        private String avatar;
        private String author;
        private String deviceName;
        /**
         * time is plain text kept as given; nothing here parses or checks it.
         */
        private String time;
        private String content;
        /**
         * getFiles returns this same list of NFile entries, so edits through it change the
         * homework.
         */
        private List<NFile> files;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String pAvatar) {
            avatar = pAvatar;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String pAuthor) {
            author = pAuthor;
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

        public String getContent() {
            return content;
        }

        public void setContent(String pContent) {
            content = pContent;
        }

        public List<NFile> getFiles() {
            return files;
        }

        public void setFiles(List<NFile> pFiles) {
            files = pFiles;
        }
    }

    /**
     * The mark: grade, comment and whether it is recommended, all as text.
     */
    public static class MarkRecommendBean implements Serializable {
        /**
         * recommendId, grade and isTRecommend are strings, so a caller that compares or counts
         * with them must parse them first; nothing here checks their form, and each reads null
         * when unset.
         */
        private String recommendId;
        private String grade;
        private String content;
        private String isTRecommend;

        public String getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(String pRecommendId) {
            recommendId = pRecommendId;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String pGrade) {
            grade = pGrade;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String pContent) {
            content = pContent;
        }

        public String getIsTRecommend() {
            return isTRecommend;
        }

        public void setIsTRecommend(String pIsTRecommend) {
            isTRecommend = pIsTRecommend;
        }
    }
}
