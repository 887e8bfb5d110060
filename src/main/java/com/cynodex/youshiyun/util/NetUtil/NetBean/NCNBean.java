/*
 * Pairs a numeric code with a name and gives the pair value equality. Two instances with the same
 * code and name are therefore interchangeable as set members or map keys. equals and hashCode read
 * the same two getters, so equal objects always hash alike.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.Objects;

/**
 * 科目和年级公用bean
 */

public class NCNBean implements Serializable{
    /**
     * code : 12
     * name : 计算机
     */

    private Integer code;
    private String name;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer pCode) {
        code = pCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    @Override
    public boolean equals(Object other) {
        // Starts as true, so the case where both references are the same object needs no further
        // checks.
        boolean result = true;
        if (this != other) {
            if (!(other instanceof NCNBean)) {
                result = false;
            } else {
                NCNBean that = (NCNBean) other;
                // Here code and name are compared field by field, a null field matching only
                // another null field.
                if (!(this.getCode() == null ? that.getCode() == null : this.getCode().equals(that.getCode()))
                        || !(this.getName() == null ? that.getName() == null : this.getName().equals(that.getName()))) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Objects.hash(code, name) counts a null field as hash 0, which matches equals, where null
     * equals only null. The lint suppression covers java.util.Objects, which is newer than the
     * minimum API level lint checks against.
     */
    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        return Objects.hash(this.getCode(),this.getName());
    }
}
