/*
 * Serializable holder for one item with an int id, type, status and ignore marker, plus strings
 * for start and end time, source, content, name, action, data url and module name. Its accessors
 * only store and return values, with no parsing or checks.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NTaskBean implements Serializable {
    private int id;
    private String time;
    /**
     * Both times stay raw strings; nothing compares them or checks that endTime comes after time.
     */
    private String endTime;
    private String source;
    private String content;
    private String name;
    private String action;
    /**
     * Stored as a plain string; nothing here parses it as a URL.
     */
    private String dataUrl;
    /**
     * The int fields default to 0, so an unset status, type or hasIgnore cannot be told apart from
     * one set to 0.
     */
    private int status;
    /**
     * Held as an int rather than a boolean; this class does not map its values to meanings.
     */
    private int hasIgnore;
    private String moduleName;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        type = pType;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String pDataUrl) {
        dataUrl = pDataUrl;
    }

    public int getHasIgnore() {
        return hasIgnore;
    }

    public void setHasIgnore(int pHasIgnore) {
        hasIgnore = pHasIgnore;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String pModuleName) {
        moduleName = pModuleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String pAction) {
        action = pAction;
    }

    public int getId() {
        return id;
    }

    public void setId(int pId) {
        id = pId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String pTime) {
        time = pTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String pEndTime) {
        endTime = pEndTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String pSource) {
        source = pSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int pStatus) {
        status = pStatus;
    }
}
