// Stand-in for OkGo (not served): the result handed to the callbacks.
package com.lzy.okgo.model;

/**
 * 请求结果：转换后的数据或异常，以及原始响应
 */
public class Response<T> {

    private T mBody;
    private Throwable mException;
    private okhttp3.Response mRawResponse;

    /**
     * OkGo's own Response also records whether it came from the cache (isFromCache) and the raw
     * Call; this stub keeps neither, so cache origin travels separately to finish.
     */
    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> lResponse = new Response<>();
        lResponse.mBody = body;
        lResponse.mRawResponse = rawResponse;
        return lResponse;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> lResponse = new Response<>();
        lResponse.mException = exception;
        lResponse.mRawResponse = rawResponse;
        return lResponse;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }

    /**
     * HTTP 响应码，没有响应（如连接失败）时为 -1
     */
    public int code() {
        return mRawResponse == null ? -1 : mRawResponse.code();
    }

    /**
     * HTTP 响应信息；没有响应时为异常的信息
     */
    public String message() {
        if (mRawResponse != null) return mRawResponse.message();
        return mException == null ? null : mException.getMessage();
    }
}
