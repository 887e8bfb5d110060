/*
 * Holds an id plus date and time strings as a plain mutable value, with a hash code computed from
 * all three fields.
 */
package com.cynodex.youshiyun.bean;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Objects;

public class TimesItem {
    private String id;

    private String Date;
    private String Time;

    public String getId() {
        return id;

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Objects.hash needs API 19, which is why KITKAT is required. It accepts null fields, and
        // the result changes whenever any setter changes one of the three values.
        return Objects.hash(this.getId(),this.getDate(),this.getTime());
    }
}
