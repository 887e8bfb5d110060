/*
 * Holds seven Integer counters as an observable model for data binding. Each setter stores its
 * value and fires notifyPropertyChanged with its own BR id, so bound views re-read only that
 * getter. Every counter starts at 0, so views show zero until a setter is called.
 */
package com.cynodex.youshiyun.moudle;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cynodex.youshiyun.BR;

public class ManageAcVM extends BaseObservable {
    /**
     * Boxed Integer fields accept null through the setters, and bound views then receive null
     * instead of 0.
     */
    private Integer activityCount = 0;
    private Integer totalRate = 0;
    private Integer totalMemberCount = 0;
    private Integer resCount = 0;
    private Integer comCount = 0;
    private Integer topCount = 0;
    private Integer allCount = 0;

    @Bindable
    public Integer getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(Integer pActivityCount) {
        activityCount = pActivityCount;
        notifyPropertyChanged(BR.activityCount);
    }

    @Bindable
    public Integer getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(Integer pTotalRate) {
        totalRate = pTotalRate;
        notifyPropertyChanged(BR.totalRate);
    }

    @Bindable
    public Integer getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setTotalMemberCount(Integer pTotalMemberCount) {
        totalMemberCount = pTotalMemberCount;
        notifyPropertyChanged(BR.totalMemberCount);
    }

    @Bindable
    public Integer getResCount() {
        return resCount;
    }

    public void setResCount(Integer pResCount) {
        resCount = pResCount;
        notifyPropertyChanged(BR.resCount);
    }

    @Bindable
    public Integer getComCount() {
        return comCount;
    }

    public void setComCount(Integer pComCount) {
        comCount = pComCount;
        notifyPropertyChanged(BR.comCount);
    }

    @Bindable
    public Integer getTopCount() {
        return topCount;
    }

    public void setTopCount(Integer pTopCount) {
        topCount = pTopCount;
        notifyPropertyChanged(BR.topCount);
    }

    @Bindable
    public Integer getAllCount() {
        return allCount;
    }

    /**
     * The argument goes into allCount and only BR.allCount is notified; activityCount is left
     * unchanged.
     */
    public void setAllCount(Integer pActivityCount) {
        allCount = pActivityCount;
        notifyPropertyChanged(BR.allCount);
    }
}
