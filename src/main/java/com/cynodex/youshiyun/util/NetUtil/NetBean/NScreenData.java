/*
 * Groups five lists of NCVBean values, named types, provinces, years, levels and status, each
 * stored and returned by reference through its own accessor pair. No list has a default, so each
 * getter returns null until its setter runs, and serialization works only if the NCVBean entries
 * are serializable.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;
import java.util.List;

public class NScreenData implements Serializable{
    private List<NCVBean> types;
    private List<NCVBean> provinces;
    private List<NCVBean> years;
    private List<NCVBean> levels;
    private List<NCVBean> status;

    public List<NCVBean> getTypes() {
        return types;
    }

    public void setTypes(List<NCVBean> pTypes) {
        types = pTypes;
    }

    public List<NCVBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<NCVBean> pProvinces) {
        provinces = pProvinces;
    }

    public List<NCVBean> getYears() {
        return years;
    }

    public void setYears(List<NCVBean> pYears) {
        years = pYears;
    }

    public List<NCVBean> getLevels() {
        return levels;
    }

    public void setLevels(List<NCVBean> pLevels) {
        levels = pLevels;
    }

    public List<NCVBean> getStatus() {
        return status;
    }

    public void setStatus(List<NCVBean> pStatus) {
        status = pStatus;
    }
}
