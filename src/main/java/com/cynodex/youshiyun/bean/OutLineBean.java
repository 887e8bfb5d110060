/*
 * Serializable pair of strings, time and brand, stored as given; BaseEventBean can carry one as a
 * payload.
 */
package com.cynodex.youshiyun.bean;

import java.io.Serializable;

public class OutLineBean  implements Serializable {
    private String time;
    private String brand;


    public String getTime() {
        return time;
    }

    public void setTime(String pTime) {
        time = pTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String pBrand) {
        brand = pBrand;
    }


}
