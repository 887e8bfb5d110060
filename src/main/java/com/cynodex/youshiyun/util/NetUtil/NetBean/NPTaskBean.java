/*
 * Holds one module of learning steps with its title, an int open value and its list of tasks, and
 * each NPTaskItem carries what a single task needs. Both classes are plain getters and setters
 * with no logic, and the nested class is Serializable so the list can pass through Java
 * serialization with the module. subjectId must hold numeric text: Integer.valueOf("12") gives 12,
 * while null or "" throws.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * One module of a project's learning steps with its tasks.
 */
public class NPTaskBean implements Serializable {
    private String moduleTitle;
    /**
     * open is an int, not a boolean, so tests compare its value. It is 0 when absent.
     */
    private int open;
    /**
     * details is null when unset rather than empty, so iterating it needs a check.
     */
    private List<NPTaskItem> details;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String pModuleTitle) {
        moduleTitle = pModuleTitle;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int pOpen) {
        open = pOpen;
    }

    public List<NPTaskItem> getDetails() {
        return details;
    }

    public void setDetails(List<NPTaskItem> pDetails) {
        details = pDetails;
    }

    /**
     * One learning task. type picks the screen it opens; key and subjectId are passed back to the
     * server.
     */
    public static class NPTaskItem implements Serializable {
        private int id;
        private String title;
        /**
         * type and status default to 0 when absent, so any switch on them has to treat 0 as a real
         * value.
         */
        private int type;
        private int status;
        /**
         * key is kept as the text that was given and is not checked here.
         */
        private String key;

        /**
         * Numeric text, read with Integer.valueOf.
         */
        private String subjectId;
        /**
         * roleType is text here, while NProJect and NRecord hold roleType as an int, so moving a
         * value between them needs a conversion.
         */
        private String roleType;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int pId) {
            id = pId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String pTitle) {
            title = pTitle;
        }

        public int getType() {
            return type;
        }

        public void setType(int pType) {
            type = pType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int pStatus) {
            status = pStatus;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String pKey) {
            key = pKey;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String pSubjectId) {
            subjectId = pSubjectId;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String pRoleType) {
            roleType = pRoleType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String pUrl) {
            url = pUrl;
        }
    }
}
