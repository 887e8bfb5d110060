package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The messages of a chat room; no caller reads them.
 */
public class NFrMessageInfo implements Serializable {
}
