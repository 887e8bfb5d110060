/*
 * Holds one payload made of a flag string, a subject id, a single DrawerBean and a list of
 * CoursesBean entries. The nested DrawerBean carries names and period bounds, and each CoursesBean
 * carries ids, counts and choice state. Both nested types are static, so they hold no hidden
 * reference to an outer instance and can be created, serialized and passed around on their own.
 * Every class here only stores and returns values; no method checks or relates one field to
 * another.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NSlectLessionBean implements Serializable {

    private String flag;
    private DrawerBean drawer;
    private Integer subjectId;
    /**
     * The course list is stored and returned by reference, with no copy and no default, so it is
     * null until setCourses runs.
     */
    private List<CoursesBean> courses;

    public static class DrawerBean implements Serializable{
        private Integer id;
        private String moduleName;
        private String drawerName;
        /**
         * Typed Object while its only setter takes a String, so values set through the setter are
         * Strings, and readers get Object back and must cast; String is serializable, so such
         * values serialize with the bean.
         */
        private Object expertiseDescribe;
        /**
         * The period bounds default to 0 rather than null, so they can be unboxed before any
         * setter runs; id and the two names have no default.
         */
        private Integer maxPeriod = 0;
        /**
         * Nothing here keeps minPeriod at or below maxPeriod; either can be set to any Integer,
         * null included.
         */
        private Integer minPeriod = 0;

        public Integer getMinPeriod() {
            return minPeriod;
        }

        public void setMinPeriod(Integer minPeriod) {
            this.minPeriod = minPeriod;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getDrawerName() {
            return drawerName;
        }

        public void setDrawerName(String drawerName) {
            this.drawerName = drawerName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }


        public Integer getMaxPeriod() {
            return maxPeriod;
        }

        public void setMaxPeriod(Integer maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public Object getExpertiseDescribe() {
            return expertiseDescribe;
        }

        public void setExpertiseDescribe(String expertiseDescribe) {
            this.expertiseDescribe = expertiseDescribe;
        }
    }

    public static class CoursesBean implements Serializable{
        private Integer id;
        private String name;
        /**
         * Choice state is kept as a String and the cancel permission as an Integer; neither is
         * turned into a boolean in this class.
         */
        private String isChoose;
        /**
         * learningNumber, finishNumber and periodNumber have no defaults, unlike DrawerBean's
         * periods, so they stay null until set and unboxing them earlier throws
         * NullPointerException.
         */
        private Integer learningNumber;
        private Integer finishNumber;
        private String subjectName;
        private Integer canCancel;
        private Integer periodNumber;

        public Integer getPeriodNumber() {
            return periodNumber;
        }

        public void setPeriodNumber(Integer periodNumber) {
            this.periodNumber = periodNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }


        public String getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(String isChoose) {
            this.isChoose = isChoose;
        }

        public Integer getLearningNumber() {
            return learningNumber;
        }

        public void setLearningNumber(Integer learningNumber) {
            this.learningNumber = learningNumber;
        }

        public Integer getFinishNumber() {
            return finishNumber;
        }

        public void setFinishNumber(Integer finishNumber) {
            this.finishNumber = finishNumber;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public Integer getCanCancel() {
            return canCancel;
        }

        public void setCanCancel(Integer canCancel) {
            this.canCancel = canCancel;
        }
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DrawerBean getDrawer() {
        return drawer;
    }

    public void setDrawer(DrawerBean drawer) {
        this.drawer = drawer;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }
}
