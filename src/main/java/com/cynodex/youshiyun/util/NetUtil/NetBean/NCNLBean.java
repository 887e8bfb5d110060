package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

/**
 * A named code with sub-items, used for levels, subjects, regions and other trees. fName is the
 * parent's name where a screen sets it.
 */
public class NCNLBean implements Serializable {
    private String code;
    private String name;
    private String fName;
    private List<NCNLBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String pCode) {
        code = pCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String pFName) {
        fName = pFName;
    }

    public List<NCNLBean> getList() {
        return list;
    }

    public void setList(List<NCNLBean> pList) {
        list = pList;
    }

    /**
     * The text a picker shows for this item: its name.
     */
    public String getPickerViewText() {
        return name;
    }
}
