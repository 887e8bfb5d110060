/*
 * Holds one sign-in session's date, drawer id and sign id, all as text with getter/setter pairs;
 * nothing here parses the date or checks the ids.
 */
package com.cynodex.youshiyun.bean;

/**
 * One sign-in session of the statistics picker.
 */
public class SignEntity {
    private String signDate;
    private String drawerId;
    private String signId;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getDrawerId() {
        return drawerId;
    }

    public void setDrawerId(String drawerId) {
        this.drawerId = drawerId;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
