/*
 * Stores a title passed to its constructor and exposes no accessors.
 */
package com.cynodex.youshiyun.moudle;

import android.database.Observable;

public class SlectLessionVM extends Observable {
    private String title;

    public SlectLessionVM(String pTitle) {
        title = pTitle;
    }
}
