/*
 * Holds one preparation task's id and the title shared by its list of experts. Each expert has an
 * id, name, avatar text, summary and a list of NFile images. Both classes are plain fields with
 * getters and setters and no checks, so any list or string stays null until its setter runs.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * The experts of a preparation task, under a common title.
 */
public class NpreExpert implements Serializable {
    /**
     * prepareId is a primitive long, so it reads 0 when it was never set.
     */
    private long prepareId;
    private String expertTitle;
    private List<Expert> experts;

    public long getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(long pPrepareId) {
        prepareId = pPrepareId;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String pExpertTitle) {
        expertTitle = pExpertTitle;
    }

    public List<Expert> getExperts() {
        return experts;
    }

    public void setExperts(List<Expert> pExperts) {
        experts = pExperts;
    }

    /**
     * One expert.
     */
    public static class Expert implements Serializable {
        /**
         * A primitive long, like prepareId, so an expert with no id reads 0.
         */
        private long id;
        private String name;
        private String avatar;
        private String summary;
        /**
         * getImages returns this same list, not a copy, so a caller's changes to it show in the
         * expert.
         */
        private List<NFile> images;

        public long getId() {
            return id;
        }

        public void setId(long pId) {
            id = pId;
        }

        public String getName() {
            return name;
        }

        public void setName(String pName) {
            name = pName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String pAvatar) {
            avatar = pAvatar;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String pSummary) {
            summary = pSummary;
        }

        public List<NFile> getImages() {
            return images;
        }

        public void setImages(List<NFile> pImages) {
            images = pImages;
        }
    }
}
