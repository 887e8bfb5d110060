// Stand-in for AMap (not served): the text (and city) of an input-tips request.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String mKeyword;
    final String mCity;
    boolean mCityLimit;

    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
        mCity = city;
    }

    /** True keeps the tips to the query's city. */
    public void setCityLimit(boolean cityLimit) {
        mCityLimit = cityLimit;
    }
}
