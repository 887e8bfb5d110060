/*
 * Mutable record that describes one resource by name, remark, int type, three classification
 * codes, keywords and a file description held as JSON text, plus two int origin fields. It only
 * stores values through getters and setters, and unlike OutLineBean it does not implement
 * Serializable.
 */
package com.cynodex.youshiyun.bean;

public class Resource {
  /*      resourceName   资源名称
        remark   资源描述
        fileJson
                resourceType 资源类型
        sectionCode  学段编码
        subjectCode  科目编码
        versionCode  教材编码
        keywords 多个关键字、逗号分隔*/
    private String resourceName;
    private String remark;
    /**
     * resourceType is an int with no named constants here, so any value is accepted.
     */
    private int resourceType;
    private String sectionCode;
    private String subjectCode;
    private String versionCode;
    /**
     * Kept as one string; this class never splits it on commas.
     */
    private String keywords;
    /**
     * JSON text stored unparsed; this class never reads its contents.
     */
    private String fileJson;
    /**
     * origin and originId are missing from the field list above, and both read 0 until set.
     */
    private int origin;
    private  int originId;

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int pOrigin) {
        origin = pOrigin;
    }

    public int getOriginId() {
        return originId;
    }

    public void setOriginId(int originId) {
        this.originId = originId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String pResourceName) {
        resourceName = pResourceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String pRemark) {
        remark = pRemark;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int pResourceType) {
        resourceType = pResourceType;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String pSectionCode) {
        sectionCode = pSectionCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String pSubjectCode) {
        subjectCode = pSubjectCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String pVersionCode) {
        versionCode = pVersionCode;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String pKeywords) {
        keywords = pKeywords;
    }

    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }
}
