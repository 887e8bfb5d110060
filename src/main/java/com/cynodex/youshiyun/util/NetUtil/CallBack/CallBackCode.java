/*
 * Holds the integer result codes compared with a response's code field: NetCacheCallback accepts
 * 200, 101, 102 and 401, and treats -1 as a login failure.
 */
package com.cynodex.youshiyun.util.NetUtil.CallBack;

/**
 * code码
 */

public class CallBackCode {

    public static final int SUCESS = 200;
    public static final int LOGIN_FAILURE = -1;

    //上传成功
    public static final int SUCESS_UPLOAD = 1;

    //签名失败
    public final static int SIGN_FAILE=401;

    //code码未注册 去绑定
    public static final int UN_REGISTER=101;
    public static final int ARERDY_REGISTER=102;
}
