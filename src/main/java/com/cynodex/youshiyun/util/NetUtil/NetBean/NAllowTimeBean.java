/*
 * Holds two minute counts, allowMins and startMins, as boxed Integers behind plain accessors.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

public class NAllowTimeBean implements Serializable{
    /**
     * allowMins : 10
     * startMins : 5
     */

    private Integer allowMins;
    /**
     * Boxed, so an unset value is null; callers that unbox it to int must check for null first.
     */
    private Integer startMins;

    public Integer getAllowMins() {
        return allowMins;
    }

    public void setAllowMins(Integer pAllowMins) {
        allowMins = pAllowMins;
    }

    public Integer getStartMins() {
        return startMins;
    }

    public void setStartMins(Integer pStartMins) {
        startMins = pStartMins;
    }
}
