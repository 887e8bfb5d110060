package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The envelope of every answer of the platform: {"code": ..., "message": ..., "data": ...}.
 * NetCacheCallback reads code from the raw JSON first and parses into this class only for the
 * codes it lets through (see CallBackCode), so a parsed bean usually carries 200. data is parsed
 * as T, the type argument the caller's callback declares. The fields are public because most
 * callers read them directly; the getters and setters reach the same fields.
 */
public class NetCacheBean<T> implements Serializable {

    /**
     * Boxed, so it is null when the answer has no code.
     */
    public Integer code;
    public String message;
    /**
     * Null when the answer has no data. T must be Serializable for the answer to be cached.
     */
    public T data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer pCode) {
        code = pCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String pMessage) {
        message = pMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T pData) {
        data = pData;
    }
}
