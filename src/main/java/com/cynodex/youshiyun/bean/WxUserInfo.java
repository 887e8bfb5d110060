package com.cynodex.youshiyun.bean;

/**
 * The user-info answer of WeChat's OAuth service. The login screen only checks that one was
 * parsed and reads none of its values, so it holds no fields.
 */
public class WxUserInfo {
}
