/*
 * Holds list-filter values (sort type, status, subject and section codes, page and page size)
 * together with two ScreenAdapter instances, all exposed as bindable properties. Each setter
 * stores its value and notifies only its own BR id, so bound views refresh one property at a time.
 * The constructor fixes the starting values and builds both adapters, handing this model to the
 * section adapter only.
 */
package com.cynodex.youshiyun.moudle;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cynodex.youshiyun.BR;
import com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment.ScreenAdapter;

/**
 * 项目活动列表的viewmodle
 */
public class ProAcListFgVM extends BaseObservable {
    private Integer sortType;
    private Integer status;
    private String subjectCode;
    private String sectionCode;
    private Integer page;
    private Integer limit;
    private ScreenAdapter SecAdapter;
    private ScreenAdapter SubAdapter;

    public ProAcListFgVM() {
        // Starting values are sort type 1, status 0, page 1 and 10 per page; the subject and
        // section codes stay null until they are set.
        this.sortType = 1;
        this.status = 0;
        this.page = 1;
        this.limit = 10;
        // The section adapter is given this model and the value 1, while the subject adapter below
        // receives neither.
        SecAdapter = new ScreenAdapter(this, 1);
        SubAdapter = new ScreenAdapter();
    }

    @Bindable
    public ScreenAdapter getSecAdapter() {
        return SecAdapter;
    }

    /**
     * Replacing an adapter notifies BR.secAdapter so that bound views switch to the new instance.
     */
    public void setSecAdapter(ScreenAdapter pSecAdapter) {
        SecAdapter = pSecAdapter;
        notifyPropertyChanged(BR.secAdapter);
    }

    @Bindable
    public ScreenAdapter getSubAdapter() {
        return SubAdapter;
    }

    public void setSubAdapter(ScreenAdapter pSubAdapter) {
        SubAdapter = pSubAdapter;
        notifyPropertyChanged(BR.subAdapter);
    }

    @Bindable
    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer pSortType) {
        sortType = pSortType;
        notifyPropertyChanged(BR.sortType);
    }

    @Bindable
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer pStatus) {
        status = pStatus;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String pSubjectCode) {
        subjectCode = pSubjectCode;
        notifyPropertyChanged(BR.subjectCode);
    }

    @Bindable
    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String pSectionCode) {
        sectionCode = pSectionCode;
        notifyPropertyChanged(BR.sectionCode);
    }

    @Bindable
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer pPage) {
        page = pPage;
        notifyPropertyChanged(BR.page);
    }

    @Bindable
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer pLimit) {
        limit = pLimit;
        notifyPropertyChanged(BR.limit);
    }
}
