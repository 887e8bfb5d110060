package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * The answer to clearing a chat room's messages; no caller reads it.
 */
public class NFrClear implements Serializable {
}
