/*
 * Carries a paged list of per-item correction statistics plus three overall counters. The outer
 * object holds totalNum, unfinishedNum and finishedNum, and an NPList of CorrectBean rows. Each
 * row keeps its own counts by state, together with a title, subjectId and drawerId. Every accessor
 * is a plain get or set, and nothing checks that any counts add up.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class CorrectListBean implements Serializable{
    /**
     * data : {}
     * totalNum : 0
     * unfinishedNum : 0
     * finishedNum : 0
     */

    private int totalNum;
    /**
     * Primitive int, so a value that was never set reads as 0, not null.
     */
    private int unfinishedNum;
    private int finishedNum;
    /**
     * Page wrapper whose getList() holds the rows, with paging counters alongside; it is null
     * until set.
     */
    private NPList<CorrectBean> data;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int pTotalNum) {
        totalNum = pTotalNum;
    }

    public int getUnfinishedNum() {
        return unfinishedNum;
    }

    public void setUnfinishedNum(int pUnfinishedNum) {
        unfinishedNum = pUnfinishedNum;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int pFinishedNum) {
        finishedNum = pFinishedNum;
    }

    public NPList<CorrectBean> getData() {
        return data;
    }

    public void setData(NPList<CorrectBean> pData) {
        data = pData;
    }

    /**
     * One row of the list. Its counters are stored as given and are never derived from, or summed
     * into, the outer totals.
     */
    public static class CorrectBean implements Serializable{
        /**
         * excellentCount : 9
         * title : 111
         * allCount : 13
         * subjectId : 24
         * hadCorrectCount : 5
         * noCorrectCount : 8
         */

        private int excellentCount;
        private int qualifiedCount;
        private int hadCorrectCount;
        /**
         * Not among the sample keys above; as an int it reads 0 whenever it was never set.
         */
        private int backCount;
        private String title;
        /**
         * In the sample above, hadCorrectCount 5 plus noCorrectCount 8 gives allCount 13, but no
         * code here keeps that sum true.
         */
        private int allCount;
        private int subjectId;
        private int noCorrectCount;
        private int drawerId;//批改试卷车id
        /**
         * Sits beside excellentCount and qualifiedCount; no code relates these three to
         * hadCorrectCount or allCount.
         */
        private int unqualifiedCount;

        public int getBackCount() {
            return backCount;
        }

        public void setBackCount(int backCount) {
            this.backCount = backCount;
        }

        public int getDrawerId() {
            return drawerId;
        }

        public void setDrawerId(int drawerId) {
            this.drawerId = drawerId;
        }

        public int getQualifiedCount() {
            return qualifiedCount;
        }

        public void setQualifiedCount(int qualifiedCount) {
            this.qualifiedCount = qualifiedCount;
        }

        public int getHadCorrectCount() {
            return hadCorrectCount;
        }

        public void setHadCorrectCount(int hadCorrectCount) {
            this.hadCorrectCount = hadCorrectCount;
        }

        public int getExcellentCount() {
            return excellentCount;
        }

        public void setExcellentCount(int excellentCount) {
            this.excellentCount = excellentCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getNoCorrectCount() {
            return noCorrectCount;
        }

        public void setNoCorrectCount(int noCorrectCount) {
            this.noCorrectCount = noCorrectCount;
        }

        public int getUnqualifiedCount() {
            return unqualifiedCount;
        }

        public void setUnqualifiedCount(int unqualifiedCount) {
            this.unqualifiedCount = unqualifiedCount;
        }
    }
}
