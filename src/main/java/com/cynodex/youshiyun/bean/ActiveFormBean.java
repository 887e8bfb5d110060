/*
 * Holds one form's id, name and remark, together with the id and name of its type, as five plain
 * strings with getters and setters and no logic.
 */
package com.cynodex.youshiyun.bean;

/**
 * One form an activity can be published with. It travels between screens as JSON.
 */
public class ActiveFormBean {
    private String formId;
    private String formName;
    private String formRemark;
    /**
     * The type's id and name are set independently, so nothing here ensures that they describe the
     * same type.
     */
    private String typeId;
    private String typeName;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormRemark() {
        return formRemark;
    }

    public void setFormRemark(String formRemark) {
        this.formRemark = formRemark;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
