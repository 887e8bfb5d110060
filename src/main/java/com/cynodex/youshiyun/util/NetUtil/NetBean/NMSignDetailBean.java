package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * A check-in's details; no caller reads them.
 */
public class NMSignDetailBean implements Serializable {
}
