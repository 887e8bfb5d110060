// Stand-in for AMap (not served): the error of AMap's web services, with the codes the stand-in
// answers with.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The request was answered. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /**
     * The stand-in's own code: the run gives no readable places file (system property
     * amap.places), so there is no service to answer.
     */
    public static final int CODE_AMAP_NO_SERVICE = 1800;

    private final int mErrorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
